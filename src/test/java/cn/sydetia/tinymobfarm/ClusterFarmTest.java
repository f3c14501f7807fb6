/*
 * Exercises the cluster farm end to end inside a test game: placement, the container and
 * shift-clicks, loot production with upgrades, client sync and rendering, breaking the multiblock,
 * and the item tooltip. TestGame loads the client side once for all tests. Each test then gets a
 * fresh WorldServer and a player standing three blocks south of POS with yaw 90. Most tests start
 * by placing the farm through the item, so its placement rules apply everywhere.
 */
package cn.sydetia.tinymobfarm;

import static cn.sydetia.tinymobfarm.common.TinyMobFarm.*;
import static org.junit.jupiter.api.Assertions.*;

import cn.sydetia.tinymobfarm.client.gui.*;
import cn.sydetia.tinymobfarm.common.GuiHandler;
import cn.sydetia.tinymobfarm.common.block.BlockClusterFarm;
import cn.sydetia.tinymobfarm.common.tileentity.*;
import java.util.*;
import java.util.stream.*;
import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.entity.Render;
import net.minecraft.client.renderer.tileentity.*;
import net.minecraft.client.util.ITooltipFlag.TooltipFlags;
import net.minecraft.entity.*;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.inventory.Slot;
import net.minecraft.item.*;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.*;
import net.minecraft.util.math.*;
import net.minecraft.world.*;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.util.FakePlayer;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.items.*;
import org.junit.jupiter.api.*;

class ClusterFarmTest {
    static final Capability<IItemHandler> CAP = CapabilityItemHandler.ITEM_HANDLER_CAPABILITY;
    /**
     * This is the master's position; the multiblock spans x and z from -1 to 1 and y from 0 to 7
     * above it, 72 cells in all.
     */
    static final BlockPos POS = new BlockPos(0, 64, 0);
    static final EnumHand MAIN = EnumHand.MAIN_HAND;
    WorldServer world;
    EntityPlayerMP player;

    @BeforeAll
    static void load() throws Exception {
        TestGame.load(Side.CLIENT);
    }

    @BeforeEach
    void setUp() {
        world = new WorldServer();
        player = new EntityPlayerMP(world);
        // The yaw of 90 is what makes placement expect an EAST-facing farm.
        player.func_70012_b(.5, 64, 3, 90, 0);
    }

    /**
     * Uses the held item on POS, clicking the top face.
     */
    EnumActionResult use() { return farmItem().func_180614_a(player, world, POS, MAIN, EnumFacing.UP, .5F, 0, .5F); }

    static Item farmItem() { return Item.func_150898_a(clusterFarm); }

    /**
     * Places the farm from a fresh item, asserts success and returns the master tile at POS.
     */
    TileEntityClusterFarm place() {
        player.func_184611_a(MAIN, new ItemStack(farmItem()));
        assertEquals(EnumActionResult.SUCCESS, use());
        return (TileEntityClusterFarm) world.func_175625_s(POS);
    }

    void tick(World w, int n) { for (int i = 0; i < n; i++) w.func_72939_s(); }

    /**
     * Collects the stacks of every item entity in the world, so the tests can count dropped loot.
     */
    Stream<ItemStack> drops() { return world.field_72996_f.stream().filter(e -> e instanceof EntityItem).map(e -> ((EntityItem) e).func_92059_d()); }

    /**
     * Activates whatever block is at p as the given player, as a right-click would.
     */
    void click(BlockPos p, EntityPlayerMP pl) {
        IBlockState s = world.func_180495_p(p);
        s.func_177230_c().func_180639_a(world, p, s, pl, MAIN, EnumFacing.UP, 0, 0, 0);
    }

    /**
     * Reads the names in the "controller" animation, keyed by the hash of the tile's position, for
     * example "[idle]".
     */
    static String anims(TileEntityClusterFarm t) {
        return t.getFactory().getOrCreateAnimationData(Objects.hashCode(t.func_174877_v())).getAnimationControllers().get("controller")
                .getCurrentAnimationBuilder().getRawAnimationList().stream().map(a -> a.animationName).collect(Collectors.toList()).toString();
    }

    /**
     * Renders once and asserts that the matrix stack depth is unchanged, so every push has a
     * matching pop.
     */
    static void render(TileEntitySpecialRenderer<TileEntityClusterFarm> r, TileEntityClusterFarm t) {
        int depth = GlStateManager.matrixDepth;
        r.func_192841_a(t, 0, 0, 0, 0, -1, 1);
        assertEquals(depth, GlStateManager.matrixDepth);
    }

    @Test // Placing is refused on a blocked cell, else faces the player and links 71 proxies
    void placement() {
        player.func_184611_a(MAIN, new ItemStack(farmItem()));
        BlockPos blocked = POS.func_177982_a(1, 7, 1);
        world.func_175656_a(blocked, mobFarm.func_176223_P());
        assertEquals(EnumActionResult.FAIL, use());
        assertSame(Blocks.field_150350_a, world.func_180495_p(POS).func_177230_c());
        assertEquals(1, player.func_184586_b(MAIN).func_190916_E());
        world.func_175698_g(blocked);
        assertEquals(EnumActionResult.SUCCESS, use());
        assertTrue(player.func_184586_b(MAIN).func_190926_b());
        assertEquals(EnumFacing.EAST, world.func_180495_p(POS).func_177229_b(BlockClusterFarm.FACING));
        int linked = 0;
        // Of the 3 × 8 × 3 = 72 cells, all but the master must be proxies pointing at POS, which
        // gives 71.
        for (int x = -1; x <= 1; x++) for (int y = 0; y < 8; y++) for (int z = -1; z <= 1; z++) {
            TileEntity te = world.func_175625_s(POS.func_177982_a(x, y, z));
            if (te instanceof TileEntityClusterFarmProxy && POS.equals(((TileEntityClusterFarmProxy) te).getMasterPos())) linked++;
        }
        assertEquals(71, linked);
    }

    @Test // The container from a proxy, its slots and shift-click both ways, each move marked for saving
    void container() {
        ItemStackHandler h = place().getInventory();
        BlockPos proxy = POS.func_177982_a(-1, 4, 1);
        FakePlayer fake = new FakePlayer(world);
        click(proxy, fake);
        assertNull(fake.field_71070_bA);
        click(proxy, player);
        ContainerClusterFarm c = (ContainerClusterFarm) player.field_71070_bA;
        List<Slot> slots = c.field_75151_b;
        assertEquals(47, slots.size());
        for (int i = 0; i < 11; i++) assertTrue(((SlotUpgrade) slots.get(i)).getItemHandler() == h && slots.get(i).getSlotIndex() == i);
        assertSame(player.field_71071_by, slots.get(11).field_75224_c);
        assertSame(player.field_71071_by, slots.get(46).field_75224_c);
        NonNullList<ItemStack> inv = player.field_71071_by.field_70462_a;
        // Inventory indices 9 to 12 sit at container indices 11 to 14, so the loop below
        // shift-clicks exactly these four stacks.
        inv.set(9, new ItemStack(lasso));
        inv.set(10, new ItemStack(multiplierUpgrade, 2, 1));
        inv.set(11, new ItemStack(TestGame.FLESH, 5));
        inv.set(12, new ItemStack(timeUpgrade));
        world.unsaved.clear();
        // The lasso lands in farm slot 0, one of the two multipliers in slot 10, and the time
        // upgrade in slot 8. The flesh finds no accepting slot and stays where it is.
        for (int i = 11; i < 15; i++) c.func_82846_b(player, i);
        assertTrue(world.unsaved.remove(POS));
        // The remaining multiplier cannot move because slot 10 is taken, so the empty stack comes
        // back.
        assertTrue(c.func_82846_b(player, 12).func_190926_b());
        assertEquals("[1xtinymobfarm:lasso@0, 1xtinymobfarm:time_upgrade@0, 1xtinymobfarm:output_multiplier@1]",
                Arrays.asList(h.getStackInSlot(0), h.getStackInSlot(8), h.getStackInSlot(10)).toString());
        assertEquals("[0xair@0, 1xtinymobfarm:output_multiplier@1, 5xtest:flesh@0, 0xair@0]", inv.subList(9, 13).toString());
        // Shift-clicking farm slot 0 sends the lasso back to the player and again marks the tile
        // for saving.
        c.func_82846_b(player, 0);
        assertTrue(h.getStackInSlot(0).func_190926_b() && world.unsaved.contains(POS));
        assertTrue(inv.stream().anyMatch(s -> s.func_77973_b() == lasso));
        assertTrue(c.func_75145_c(player));
        // Moving the player far from the farm makes func_75145_c fail.
        player.func_70012_b(50, 64, 50, 0, 0);
        assertFalse(c.func_75145_c(player));
    }

    @Test // Production into the chest below or dropped, lassos unworn; NBT keeps inventory and progress
    void production() {
        TileEntityClusterFarm farm = place();
        ItemStackHandler h = farm.getInventory();
        TestGame.Chest chest = new TestGame.Chest();
        world.func_175690_a(POS.func_177977_b(), chest);
        h.setStackInSlot(0, new ItemStack(lasso));
        tick(world, 100);
        assertEquals(0, farm.getScaledProgress());
        h.setStackInSlot(0, TestGame.capture(lasso, player));
        h.setStackInSlot(5, TestGame.capture(lasso, player));
        h.setStackInSlot(8, new ItemStack(timeUpgrade));
        h.setStackInSlot(10, new ItemStack(multiplierUpgrade, 1, 1));
        tick(world, 59);
        assertTrue(chest.inv.getStackInSlot(0).func_190926_b());
        tick(world, 1);
        assertEquals("18xtest:flesh@0", chest.inv.getStackInSlot(0).toString());
        assertEquals(0, farm.getScaledProgress());
        assertEquals(0, h.getStackInSlot(0).func_77952_i() + h.getStackInSlot(5).func_77952_i());
        // Thirty ticks into the 60-tick cycle, the progress is .5, and a copy read from the saved
        // NBT has the same progress and inventory.
        tick(world, 30);
        TileEntityClusterFarm copy = new TileEntityClusterFarm();
        copy.func_145839_a(farm.func_189515_b(new NBTTagCompound()));
        assertEquals(.5, copy.getScaledProgress());
        assertEquals(h.serializeNBT(), copy.getInventory().serializeNBT());
        // With the chest slot full, the next cycle's 18 flesh is dropped. After the chest is
        // removed, the following cycle drops another 18, for 36 in total.
        chest.inv.setStackInSlot(0, new ItemStack(TestGame.FLESH, 64));
        tick(world, 30);
        assertEquals(18, drops().mapToInt(ItemStack::func_190916_E).sum());
        world.func_175713_t(POS.func_177977_b());
        tick(world, 60);
        assertEquals(36, drops().mapToInt(ItemStack::func_190916_E).sum());
    }

    @Test // The update packet on a client tile; GUI screen; tile, mob, dragon and item renderers
    void client() {
        TileEntityClusterFarm farm = place();
        ItemStackHandler h = farm.getInventory();
        WorldClient cw = new WorldClient();
        cw.func_175656_a(POS, world.func_180495_p(POS));
        TileEntityClusterFarm ct = (TileEntityClusterFarm) cw.func_175625_s(POS);
        TileEntitySpecialRenderer<TileEntityClusterFarm> r = TileEntityRendererDispatcher.field_147556_a.func_147547_b(ct);
        render(r, ct);
        assertEquals("[idle]", anims(ct));
        int[] drawn = {0};
        Minecraft mc = Minecraft.func_71410_x();
        // This renderer counts draw calls, to show that the captured mob is drawn.
        mc.func_175598_ae().field_78729_o.put(TestGame.Zombie.class, new Render<Entity>() {
            protected ResourceLocation func_110775_a(Entity e) { return null; }
            public void func_76986_a(Entity e, double x, double y, double z, float yaw, float t) { drawn[0]++; }
        });
        h.setStackInSlot(0, TestGame.capture(lasso, player));
        ItemStack dragon = new ItemStack(lasso);
        TestGame.Npc npc = new TestGame.Npc(world);
        npc.func_96094_a("Dragon");
        // The lasso captures an NPC named "Dragon", which exercises the dragon rendering path.
        lasso.func_111207_a(dragon, player, npc, MAIN);
        h.setStackInSlot(1, dragon);
        h.setStackInSlot(8, new ItemStack(timeUpgrade));
        tick(world, 30);
        // After the server has run 30 ticks, its packet brings the client to at least half
        // progress. The client keeps advancing on its own ticks and stays below 1.
        ct.onDataPacket(null, farm.func_189518_D_());
        tick(cw, 1);
        assertTrue(ct.getScaledProgress() >= .5);
        tick(cw, 60);
        assertTrue(ct.getScaledProgress() < 1);
        render(r, ct);
        assertEquals("[work_start, work]", anims(ct));
        assertTrue(drawn[0] > 0);
        // Both filled lasso slots must have a positive list offset after rendering.
        assertTrue(ct.getListOffset(0) > 0 && ct.getListOffset(1) > 0);
        EntityPlayerSP sp = new EntityPlayerSP(cw);
        mc.field_71439_g = sp;
        // Opens the screen through the handler, with GUI id 2 at POS, and gives it a 400 by 300
        // size.
        sp.openGui(MODID, GuiHandler.CLUSTER_FARM, cw, 0, 64, 0);
        GuiClusterFarm gui = (GuiClusterFarm) mc.field_71462_r;
        gui.func_146280_a(mc, 400, 300);
        List<String> ghosts = new ArrayList<>();
        gui.field_146296_j = new RenderItem() {
            public void func_184391_a(EntityLivingBase e, ItemStack s, int x, int y) { ghosts.add(s.func_77973_b().getRegistryName().func_110623_a()); }
        };
        int depth = GlStateManager.matrixDepth;
        // The mouse position chosen here must leave farm slot 0 as the hovered slot.
        gui.func_73863_a(89 + 86 + 20, 46 + 20 + 20, 0);
        assertEquals(depth, GlStateManager.matrixDepth);
        assertSame(gui.field_147002_h.field_75151_b.get(0), gui.field_147006_u);
        // Placeholder items are drawn only in empty farm slots. With slots 0, 1 and 8 filled, that
        // leaves lasso slots 2 to 7, time slot 9 and multiplier slot 10.
        assertEquals("[lasso, lasso, lasso, lasso, lasso, lasso, time_upgrade, output_multiplier]", ghosts.toString());
        // Emptying both lassos and resyncing makes the renderer play work_stop and then idle.
        h.setStackInSlot(0, ItemStack.field_190927_a);
        h.setStackInSlot(1, ItemStack.field_190927_a);
        ct.onDataPacket(null, farm.func_189518_D_());
        render(r, ct);
        assertEquals("[work_stop, idle]", anims(ct));
        // The item-form renderer must also leave the matrix stack depth unchanged.
        farmItem().getTileEntityItemStackRenderer().func_179022_a(new ItemStack(farmItem()));
        assertEquals(depth, GlStateManager.matrixDepth);
    }

    @Test // Breaking a proxy breaks the master once and clears the multiblock; pick-block and box
    void breaking() {
        ItemStackHandler h = place().getInventory();
        BlockPos proxy = POS.func_177982_a(1, 6, -1);
        IBlockState ps = world.func_180495_p(proxy);
        Block pb = ps.func_177230_c();
        assertSame(farmItem(), pb.getPickBlock(ps, null, world, proxy, player).func_77973_b());
        assertEquals(new AxisAlignedBB(-1, 64, -1, 2, 72, 2), pb.func_185496_a(ps, world, proxy).func_72317_d(1, 70, -1));
        h.setStackInSlot(0, TestGame.capture(lasso, player));
        h.setStackInSlot(10, new ItemStack(multiplierUpgrade, 1, 1));
        world.func_175655_b(proxy, true);
        assertEquals("[1xtinymobfarm:cluster_farm@0, 1xtinymobfarm:lasso@0, 1xtinymobfarm:output_multiplier@1]", drops().map(ItemStack::toString).sorted().collect(Collectors.toList()).toString());
        for (int x = -1; x <= 1; x++) for (int y = 0; y < 8; y++) for (int z = -1; z <= 1; z++) {
            BlockPos p = POS.func_177982_a(x, y, z);
            assertSame(Blocks.field_150350_a, world.func_180495_p(p).func_177230_c());
            assertNull(world.func_175625_s(p));
        }
    }

    @Test // The cluster farm item tooltip, with and without shift
    void tooltip() {
        List<String> lines = new ArrayList<>();
        GuiScreen.shiftDown = true;
        farmItem().func_77624_a(new ItemStack(farmItem()), world, lines, TooltipFlags.NORMAL);
        assertEquals(4, lines.size());
        assertEquals("Lassos take no damage", lines.get(1));
        lines.forEach(l -> assertFalse(l.startsWith("tinymobfarm.")));
        lines.clear();
        GuiScreen.shiftDown = false;
        farmItem().func_77624_a(new ItemStack(farmItem()), world, lines, TooltipFlags.NORMAL);
        assertEquals(1, lines.size());
        assertTrue(lines.get(0).endsWith("Hold Shift for details"));
    }
}

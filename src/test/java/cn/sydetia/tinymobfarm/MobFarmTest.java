/*
 * Runs a mob farm block end to end in a server test world. It places the farm, puts a filled lasso
 * in and takes it out by clicking, and collects loot in a chest below on a fixed cycle while the
 * lasso wears. It then breaks the block and renders a client copy of the tile. world, player and
 * draws are instance fields, so JUnit gives each test a fresh set. place must run before click,
 * farm or ticks, because they all address the block at POS. draws counts the calls that reach the
 * stub entity renderer installed by the render test.
 */
package cn.sydetia.tinymobfarm;

import static net.minecraft.util.EnumHand.MAIN_HAND;
import static org.junit.jupiter.api.Assertions.*;

import cn.sydetia.tinymobfarm.common.TinyMobFarm;
import cn.sydetia.tinymobfarm.common.block.BlockMobFarm;
import cn.sydetia.tinymobfarm.common.tileentity.TileEntityMobFarm;
import cn.sydetia.tinymobfarm.core.util.NBTHelper;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.entity.Render;
import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.relauncher.Side;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class MobFarmTest {
    static final BlockPos POS = new BlockPos(0, 2, 0);
    final WorldServer world = new WorldServer();
    final EntityPlayerMP player = new EntityPlayerMP(world);
    int draws;

    @BeforeAll
    static void load() throws Exception {
        TestGame.load(Side.CLIENT);
    }

    private void place() {
        // A yaw of 90 leads to the EAST facing checked after placing.
        player.field_70177_z = 90;
        player.func_184611_a(MAIN_HAND, new ItemStack(TinyMobFarm.mobFarm));
        Item.func_150898_a(TinyMobFarm.mobFarm).func_180614_a(player, world, POS, MAIN_HAND, EnumFacing.UP, 0, 0, 0);
    }

    /**
     * Puts held in the main hand, activates the farm at POS, and returns what the hand holds
     * afterwards. That shows what the farm handed back or kept.
     */
    private ItemStack click(ItemStack held) {
        player.func_184611_a(MAIN_HAND, held);
        TinyMobFarm.mobFarm.func_180639_a(world, POS, world.func_180495_p(POS), player, MAIN_HAND, EnumFacing.UP, 0, 0, 0);
        return player.func_184586_b(MAIN_HAND);
    }

    private TileEntityMobFarm farm() { return (TileEntityMobFarm) world.func_175625_s(POS); }

    /**
     * Advances n world ticks and returns the count in chest slot 0. The chest is never emptied, so
     * counts add up across calls.
     */
    private int ticks(int n, TestGame.Chest chest) {
        for (int i = 0; i < n; i++) world.func_72939_s();
        return chest.inv.getStackInSlot(0).func_190916_E();
    }

    // Placed facing the player; a filled lasso goes in and back out; loot below per cycle, lasso worn; break drops it.
    @Test
    void placeFillProduceWearAndBreak() {
        place();
        assertEquals(EnumFacing.EAST, world.func_180495_p(POS).func_177229_b(BlockMobFarm.FACING));
        assertEquals(EnumFacing.EAST, farm().getModelFacing());
        TestGame.Chest chest = new TestGame.Chest();
        world.func_175690_a(POS.func_177977_b(), chest);
        // An empty lasso is handed back and the farm stays empty.
        assertEquals(TinyMobFarm.lasso, click(new ItemStack(TinyMobFarm.lasso)).func_77973_b());
        assertTrue(farm().getLasso().func_190926_b());
        ItemStack lasso = TestGame.capture(TinyMobFarm.lasso, player);
        // Damage set one below the maximum, so the lasso wears out after one cycle.
        lasso.func_77964_b(TinyMobFarm.LASSO_DURABILITY - 1);
        assertTrue(click(lasso).func_190926_b());
        // With a lasso inside, a second filled one is refused, and the very same stack instance
        // stays in the hand.
        ItemStack other = TestGame.capture(TinyMobFarm.ultimateLasso, player);
        assertSame(other, click(other));
        // An empty hand takes the lasso back out with its mob still stored; the next click puts it
        // back in.
        assertTrue(NBTHelper.hasMob(click(ItemStack.field_190927_a)));
        assertTrue(farm().getLasso().func_190926_b());
        click(player.func_184586_b(MAIN_HAND));
        // Nothing drops for 79 ticks, then the 80th tick adds 3 items: an 80-tick cycle with 3
        // items each.
        assertEquals(0, ticks(79, chest));
        assertEquals(3, ticks(1, chest));
        // One cycle took the damage from LASSO_DURABILITY - 1 up to LASSO_DURABILITY.
        assertEquals(TinyMobFarm.LASSO_DURABILITY, farm().getLasso().func_77952_i());
        // One more cycle still yields 3 items, after which the worn lasso is gone. An empty farm
        // then adds nothing for 80 ticks.
        assertEquals(6, ticks(80, chest));
        assertTrue(farm().getLasso().func_190926_b());
        assertEquals(6, ticks(80, chest));
        // The ultimate lasso yields its 3 items and still has 0 damage.
        click(other);
        assertEquals(9, ticks(80, chest));
        assertEquals(0, farm().getLasso().func_77952_i());
        // Breaking the block with drops removes the tile and leaves an item entity holding the
        // ultimate lasso with its mob.
        world.func_175655_b(POS, true);
        assertNull(world.func_175625_s(POS));
        assertTrue(world.field_72996_f.stream().anyMatch(e -> e instanceof EntityItem
                && ((EntityItem) e).func_92059_d().func_77973_b() == TinyMobFarm.ultimateLasso && NBTHelper.hasMob(((EntityItem) e).func_92059_d())));
    }

    // A client tile synced by the update packet renders the mob through the cache, and a Dragon NPC through its model.
    @Test
    void clientTileRendersMobAndDragon() {
        // Swaps the EntityLiving renderer for a stub with no texture that only counts calls, so
        // the test can tell a fresh draw from a replay.
        Minecraft.func_71410_x().func_175598_ae().field_78729_o.put(EntityLiving.class, new Render<EntityLiving>() {
            @Override
            protected ResourceLocation func_110775_a(EntityLiving e) { return null; }

            @Override
            public void func_76986_a(EntityLiving e, double x, double y, double z, float yaw, float t) { draws++; }
        });
        place();
        click(TestGame.capture(TinyMobFarm.lasso, player));
        WorldClient client = new WorldClient();
        // Setting the server's block state in the client world at POS gives the client its own
        // tile there.
        client.func_175656_a(POS, world.func_180495_p(POS));
        TileEntityMobFarm tile = (TileEntityMobFarm) client.func_175625_s(POS);
        // The matrix depth before rendering must match the depth after, showing that each push is
        // paired with a pop.
        int depth = GlStateManager.matrixDepth;
        sync(tile);
        assertTrue(tile.getModel() instanceof TestGame.Zombie);
        // The first render records: the tile gets a positive list offset and the stub is called.
        render(tile);
        int offset = tile.getListOffset();
        assertTrue(offset > 0 && draws > 0);
        assertEquals(depth, GlStateManager.matrixDepth);
        draws = 0;
        // The second render reuses the same offset without calling the stub.
        render(tile);
        assertEquals(offset, tile.getListOffset());
        assertEquals(0, draws);

        click(ItemStack.field_190927_a);
        // A Dragon-named NPC is captured by a fresh lasso and put in the farm in place of the
        // zombie.
        TestGame.Npc npc = new TestGame.Npc(world);
        npc.func_96094_a("Dragon");
        world.func_72838_d(npc);
        ItemStack dragon = new ItemStack(TinyMobFarm.lasso);
        TinyMobFarm.lasso.func_111207_a(dragon, player, npc, MAIN_HAND);
        click(dragon);
        sync(tile);
        // The offset is cleared to 0 so the next render has to record again. It does, yet the stub
        // is never called, so the Dragon is drawn some other way.
        tile.setListOffset(0);
        render(tile);
        assertTrue(tile.getListOffset() > 0);
        assertEquals(0, draws);
        assertEquals(depth, GlStateManager.matrixDepth);
    }

    /**
     * Feeds the server tile's update packet to the client tile, with no network manager, then
     * ticks the client world so the tile builds its model.
     */
    private void sync(TileEntityMobFarm tile) {
        tile.onDataPacket(null, farm().func_189518_D_());
        tile.func_145831_w().func_72939_s();
    }

    /**
     * Draws the tile through the renderer that the dispatcher holds for it, at the origin.
     */
    private void render(TileEntityMobFarm tile) {
        TileEntityRendererDispatcher.field_147556_a.func_147547_b(tile).func_192841_a(tile, 0, 0, 0, 0F, -1, 1F);
    }
}

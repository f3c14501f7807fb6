/*
 * Loads the mod once as a client and checks what loading registered, then uses some of it. That
 * covers items in order, blocks, tile entities, custom models, the GUI handler, tile renderers,
 * the cluster farm item renderer, the tile-entity-limiter resolver and one inter-mod message. The
 * message at index 0 is an array: its first field names the target mod, and its third is a
 * pipe-separated hook made of an entity id, a class name and a static method name. The hook test
 * looks the method up with an EntityLivingBase parameter and calls it.
 */
package cn.sydetia.tinymobfarm;

import static org.junit.jupiter.api.Assertions.*;

import cn.sydetia.tinymobfarm.client.ClientProxy;
import cn.sydetia.tinymobfarm.client.render.ClusterFarmItemRenderer;
import cn.sydetia.tinymobfarm.client.render.ClusterFarmRenderer;
import cn.sydetia.tinymobfarm.client.render.RenderMobFarm;
import cn.sydetia.tinymobfarm.common.GuiHandler;
import cn.sydetia.tinymobfarm.common.TinyMobFarm;
import cn.sydetia.tinymobfarm.common.tileentity.TileEntityClusterFarm;
import cn.sydetia.tinymobfarm.common.tileentity.TileEntityClusterFarmProxy;
import cn.sydetia.tinymobfarm.common.tileentity.TileEntityMobFarm;
import com.prototype.tileentitylimiter.managment.LimitProxyResolver;
import com.prototype.tileentitylimiter.managment.TELManager;
import example.StartMod;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;
import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fml.common.event.FMLInterModComms;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ModLoadTest {
    @BeforeAll
    static void load() throws Exception {
        TestGame.load(Side.CLIENT);
    }

    // The client load registers the content, the model per upgrade variant, the GUI handler, renderers and hooks.
    @Test
    void clientLoadRegistersEverything() {
        assertTrue(TinyMobFarm.proxy instanceof ClientProxy);
        List<String> items = ForgeRegistries.ITEMS.getValuesCollection().stream().map(i -> i.getRegistryName().func_110623_a()).collect(Collectors.toList());
        // Registration order is fixed, so the whole list is compared, not just its members.
        assertEquals(Arrays.asList("lasso", "ultimate_lasso", "time_upgrade", "output_multiplier", "mob_farm", "cluster_farm"), items);
        assertEquals(3, ForgeRegistries.BLOCKS.getValuesCollection().size());
        assertEquals(new ResourceLocation("tinymobfarm", "cluster_farm_proxy"), GameRegistry.tileEntities.get(TileEntityClusterFarmProxy.class));
        // Three tile entity types, one of them the cluster farm proxy under the mod's namespace.
        assertEquals(3, GameRegistry.tileEntities.size());
        // Metadata 1 of the output multiplier is bound to the 3x inventory model.
        assertEquals("tinymobfarm:output_multiplier_3x#inventory", ModelLoader.customModels.get("tinymobfarm:output_multiplier@1").toString());
        assertTrue(NetworkRegistry.INSTANCE.getGuiHandler("tinymobfarm") instanceof GuiHandler);
        assertEquals(RenderMobFarm.class, TileEntityRendererDispatcher.field_147556_a.func_147547_b(new TileEntityMobFarm()).getClass());
        assertEquals(ClusterFarmRenderer.class, TileEntityRendererDispatcher.field_147556_a.func_147547_b(new TileEntityClusterFarm()).getClass());
        assertTrue(Item.func_150898_a(TinyMobFarm.clusterFarm).getTileEntityItemStackRenderer() instanceof ClusterFarmItemRenderer);
        // Exactly one resolver, which the limiter test later takes from index 0.
        assertEquals(1, TELManager.getProxyResolvers().size());
        assertEquals("jeresources", FMLInterModComms.messages.get(0)[0]);
    }

    // One subtype per enum constant, each named from the lang file, with addExtraInfo's lines.
    @Test
    void upgradeSubtypesNamesAndTooltips() {
        NonNullList<ItemStack> tab = NonNullList.func_191196_a();
        // Fills the list with everything the mod's creative tab offers.
        TinyMobFarm.creativeTabTinyMobFarm.func_78018_a(tab);
        List<String> names = tab.stream().filter(s -> s.func_77973_b() == TinyMobFarm.timeUpgrade || s.func_77973_b() == TinyMobFarm.multiplierUpgrade)
                .map(ItemStack::func_82833_r).collect(Collectors.toList());
        // The time upgrade has one subtype and the multiplier two, 2x then 3x.
        assertEquals(Arrays.asList("Time Upgrade", "Output Multiplier (2x)", "Output Multiplier (3x)"), names);
        // Metadata 1 is the 3x variant. Its tooltip has the name, an example line, the combined
        // factor (3 by 3 gives x9) and the cluster farm limit.
        List<String> triple = new ItemStack(TinyMobFarm.multiplierUpgrade, 1, 1).func_82840_a(null, ITooltipFlag.TooltipFlags.NORMAL);
        assertEquals(Arrays.asList("Output Multiplier (3x)", "Example: Ultimate Lasso x3 with Output Multiplier (3x) x3", "gives x9", "Up to 1 in a cluster farm"), triple);
        assertEquals(Arrays.asList("Time Upgrade", "Up to 2 in a cluster farm"), new ItemStack(TinyMobFarm.timeUpgrade).func_82840_a(null, ITooltipFlag.TooltipFlags.NORMAL));
    }

    // JEI tells lassos apart by captured entity id.
    @Test
    void jeiSubtypesByCapturedEntity() {
        EntityPlayerMP player = new EntityPlayerMP(new WorldServer());
        // An empty lasso has the empty subtype. A filled one of either kind has the captured
        // entity id.
        assertEquals("", StartMod.JEI_SUBTYPES.getSubtypeInfo(new ItemStack(TinyMobFarm.lasso)));
        assertEquals("test:zombie", StartMod.JEI_SUBTYPES.getSubtypeInfo(TestGame.capture(TinyMobFarm.lasso, player)));
        assertEquals("test:zombie", StartMod.JEI_SUBTYPES.getSubtypeInfo(TestGame.capture(TinyMobFarm.ultimateLasso, player)));
    }

    // The registered resolver maps a proxy to its master and anything else to null.
    @Test
    void tileEntityLimiterResolvesProxyToMaster() {
        LimitProxyResolver resolver = TELManager.getProxyResolvers().get(0);
        TileEntityClusterFarmProxy proxy = new TileEntityClusterFarmProxy();
        proxy.setMasterPos(new BlockPos(1, 2, 3));
        // The query is made at (1,3,3), but the result is the master position stored in the proxy.
        // The world argument is null.
        assertEquals(new BlockPos(1, 2, 3), resolver.resolveCore(null, new BlockPos(1, 3, 3), proxy));
        // A tile that is not a cluster farm proxy resolves to null.
        assertNull(resolver.resolveCore(null, new BlockPos(0, 0, 0), new TileEntityMobFarm()));
    }

    // JER calls the IMC's class and method by reflection; it draws a CustomNPC named Dragon only.
    @Test
    void jerHookDrawsTheDragonNpcOnly() throws Exception {
        // The pipe is escaped because split takes a regex, where a bare pipe means alternation.
        String[] hook = FMLInterModComms.messages.get(0)[2].split("\\|");
        assertEquals("customnpcs:customnpc", hook[0]);
        // The method is invoked with a null receiver below, so it has to be static.
        java.lang.reflect.Method method = Class.forName(hook[1]).getMethod(hook[2], EntityLivingBase.class);
        World world = new WorldServer();
        TestGame.Npc dragon = new TestGame.Npc(world);
        dragon.func_96094_a("Dragon");
        TestGame.Npc other = new TestGame.Npc(world);
        other.func_96094_a("Villager");
        // Only an NPC named Dragon gives true; an NPC with another name and a plain zombie give
        // false.
        assertEquals(true, method.invoke(null, dragon));
        assertEquals(false, method.invoke(null, other));
        assertEquals(false, method.invoke(null, new TestGame.Zombie(world)));
    }
}

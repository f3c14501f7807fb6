/*
 * Serves as the mod's entry point. Pre-init creates the creative tab, registers the items and the
 * mob farm block with its tile, and, only when GeckoLib is loaded, the cluster farm block, its
 * proxy block and both tiles; then it calls the side proxy. Init registers the GUI handler, runs
 * the proxy's init and registers the limiter integration. The static fields hold the registered
 * instances for the rest of the code, so they are meaningful only after preInit has run.
 */
package cn.sydetia.tinymobfarm.common;

import cn.sydetia.tinymobfarm.common.block.BlockClusterFarm;
import cn.sydetia.tinymobfarm.common.block.BlockClusterFarmProxy;
import cn.sydetia.tinymobfarm.common.block.BlockMobFarm;
import cn.sydetia.tinymobfarm.common.integration.tel.TileEntityLimiterIntegration;
import cn.sydetia.tinymobfarm.common.item.ItemBlockClusterFarm;
import cn.sydetia.tinymobfarm.common.item.ItemLassoBase;
import cn.sydetia.tinymobfarm.common.item.ItemMultiplierUpgrade;
import cn.sydetia.tinymobfarm.common.item.ItemTimeUpgrade;
import cn.sydetia.tinymobfarm.common.item.ItemUpgradeBase;
import cn.sydetia.tinymobfarm.common.tileentity.TileEntityClusterFarm;
import cn.sydetia.tinymobfarm.common.tileentity.TileEntityClusterFarmProxy;
import cn.sydetia.tinymobfarm.common.tileentity.TileEntityMobFarm;
import cn.sydetia.tinymobfarm.core.IProxy;

import net.minecraft.block.Block;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.registries.ForgeRegistries;

@Mod(modid = TinyMobFarm.MODID, name = "Tiny Mob Farm", version = "1.0")
public class TinyMobFarm {

    /**
     * Serves as the namespace for every registry name, tile id and model location here, and as the
     * id for opening GUIs.
     */
    public static final String MODID = "tinymobfarm";
    /** How many mob farm cycles a lasso lasts. */
    public static final int LASSO_DURABILITY = 256;

    /**
     * Filled by Forge with the loaded mod instance.
     */
    @Mod.Instance(MODID)
    public static TinyMobFarm instance;

    /**
     * Forge picks the client or server class by side; the server one does nothing, so model
     * registration has an effect only on the client.
     */
    @SidedProxy(clientSide = "cn.sydetia.tinymobfarm.client.ClientProxy", serverSide = "cn.sydetia.tinymobfarm.server.ServerProxy")
    public static IProxy proxy;

    public static CreativeTabs creativeTabTinyMobFarm;

    /**
     * These stay null until preInit registers them.
     */
    public static Item lasso;
    public static Item ultimateLasso;
    public static Item timeUpgrade;
    public static Item multiplierUpgrade;

    public static Block mobFarm;
    // Null while the cluster farm is disabled.
    public static Block clusterFarm;
    /**
     * Like clusterFarm, this is left null when GeckoLib is absent.
     */
    public static Block clusterFarmProxy;

    /** The cluster farm's classes need GeckoLib. */
    public static boolean isClusterFarmEnabled() {
        return Loader.isModLoaded("geckolib3");
    }

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        // The items read the tab in their constructors, so it comes first.
        creativeTabTinyMobFarm = new CreativeTabs(MODID) {
            @Override
            public ItemStack func_78016_d() {
                // The icon reads lasso only when asked, after preInit has set it, so the tab can
                // be created before the item.
                return new ItemStack(lasso);
            }
        };

        // Only the plain lasso is given LASSO_DURABILITY; the ultimate lasso is built without it.
        lasso = registerItem(new ItemLassoBase("lasso").func_77656_e(LASSO_DURABILITY));
        ultimateLasso = registerItem(new ItemLassoBase("ultimate_lasso"));
        timeUpgrade = registerItem(new ItemTimeUpgrade());
        multiplierUpgrade = registerItem(new ItemMultiplierUpgrade());

        mobFarm = new BlockMobFarm();
        // The item form takes the block's registry name, so both share one id.
        registerBlock(mobFarm, new ItemBlock(mobFarm).setRegistryName(mobFarm.getRegistryName()));
        GameRegistry.registerTileEntity(TileEntityMobFarm.class, new ResourceLocation(MODID, BlockMobFarm.REGISTRY_NAME));

        if (isClusterFarmEnabled()) {
            clusterFarm = new BlockClusterFarm();
            // The cluster farm uses its own item class rather than a plain ItemBlock.
            registerBlock(clusterFarm, new ItemBlockClusterFarm(clusterFarm));
            clusterFarmProxy = new BlockClusterFarmProxy();
            // The proxy block is registered with no item of its own.
            ForgeRegistries.BLOCKS.register(clusterFarmProxy);
            // Each tile is registered under its block's registry name in the mod namespace.
            GameRegistry.registerTileEntity(TileEntityClusterFarm.class, new ResourceLocation(MODID, BlockClusterFarm.REGISTRY_NAME));
            GameRegistry.registerTileEntity(TileEntityClusterFarmProxy.class, new ResourceLocation(MODID, BlockClusterFarmProxy.REGISTRY_NAME));
        }

        // The proxy hook runs last, once every item and block above exists.
        proxy.preInit();
    }

    @Mod.EventHandler
    public void init(FMLInitializationEvent event) {
        // The handler is registered against this mod instance, so GUI id 2 opened for MODID
        // reaches GuiHandler.
        NetworkRegistry.INSTANCE.registerGuiHandler(this, new GuiHandler());
        proxy.init();
        TileEntityLimiterIntegration.register();
    }

    @Mod.EventHandler
    public void postInit(FMLPostInitializationEvent event) {
        proxy.postInit();
    }

    /**
     * Registers the item, then its models. Upgrade items get one model per variant, where the meta
     * is the variant's index and the model is named by the variant in the mod namespace; a
     * two-variant upgrade gets models for meta 0 and 1. Any other item gets a single meta 0 model.
     */
    private static Item registerItem(Item item) {
        ForgeRegistries.ITEMS.register(item);
        if (item instanceof ItemUpgradeBase) {
            String[] variants = ((ItemUpgradeBase) item).getVariants();
            for (int meta = 0; meta < variants.length; meta++) {
                proxy.registerModel(item, meta, new ResourceLocation(MODID, variants[meta]), "inventory");
            }
        } else {
            proxy.registerModel(item, 0, "inventory");
        }
        return item;
    }

    private static void registerBlock(Block block, Item item) {
        // The block is registered before its item, which refers to it.
        ForgeRegistries.BLOCKS.register(block);
        registerItem(item);
    }
}

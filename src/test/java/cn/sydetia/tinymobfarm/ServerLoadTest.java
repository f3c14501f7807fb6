/*
 * Loads the mod as a dedicated server, with tileentitylimiter passed to the load, and checks that
 * the server proxy is chosen. It also checks that no custom models, IMC messages or tile renderers
 * were registered. Without GeckoLib both cluster farm fields stay null. That leaves one block and
 * the mob farm as the only tile entity type, while the limiter resolver is still registered once.
 */
package cn.sydetia.tinymobfarm;

import static org.junit.jupiter.api.Assertions.*;

import cn.sydetia.tinymobfarm.common.TinyMobFarm;
import cn.sydetia.tinymobfarm.common.tileentity.TileEntityMobFarm;
import cn.sydetia.tinymobfarm.server.ServerProxy;
import com.prototype.tileentitylimiter.managment.TELManager;
import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fml.common.event.FMLInterModComms;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;

class ServerLoadTest {
    // A dedicated server without GeckoLib loads the server proxy, no client work, and no cluster farm.
    @Test
    void dedicatedServerWithoutGeckoLib() throws Exception {
        TestGame.load(Side.SERVER, "tileentitylimiter");
        assertTrue(TinyMobFarm.proxy instanceof ServerProxy);
        assertTrue(ModelLoader.customModels.isEmpty());
        assertTrue(FMLInterModComms.messages.isEmpty());
        assertTrue(TileEntityRendererDispatcher.field_147556_a.field_147559_m.isEmpty());
        assertNull(TinyMobFarm.clusterFarm);
        assertNull(TinyMobFarm.clusterFarmProxy);
        // One block here against three in the client load.
        assertEquals(1, ForgeRegistries.BLOCKS.getValuesCollection().size());
        assertEquals(java.util.Collections.singleton(TileEntityMobFarm.class), GameRegistry.tileEntities.keySet());
        assertEquals(1, TELManager.getProxyResolvers().size());
    }
}

/*
 * Hooks the multiblock proxy resolver into the tile entity limiter mod only when that mod is
 * present. Presence is checked once, when the class is initialised.
 */
package cn.sydetia.tinymobfarm.common.integration.tel;

import com.prototype.tileentitylimiter.managment.TELManager;

import net.minecraftforge.fml.common.Loader;

public final class TileEntityLimiterIntegration {

    public static final boolean loaded = Loader.isModLoaded("tileentitylimiter");

    private TileEntityLimiterIntegration() {}

    public static void register() {
        // Returning first means the limiter's classes are only reached when that mod is loaded.
        if (!loaded) {
            return;
        }
        TELManager.registerProxyResolver(new MultiblockProxyResolver());
    }

}

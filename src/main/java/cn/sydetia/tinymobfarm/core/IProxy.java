/*
 * Declares lifecycle hooks and item model registration for each side's implementation to supply to
 * common code.
 */
package cn.sydetia.tinymobfarm.core;

import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;

public interface IProxy {
    void preInit();

    void init();

    void postInit();

    /**
     * Register model on sided basis
     */
    void registerModel(Item item, int meta, String model);

    /**
     * Variant that takes an explicit file location plus a state name instead of one model string.
     */
    void registerModel(Item item, int meta, ResourceLocation fileLocation, String stateName);
}

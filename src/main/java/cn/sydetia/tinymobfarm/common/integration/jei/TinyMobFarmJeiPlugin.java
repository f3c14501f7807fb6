/*
 * Makes JEI treat lassos holding different captured mobs as separate subtypes, keyed on the
 * captured entity id. Each lasso item is registered only when its field on the mod class is
 * non-null.
 */
package cn.sydetia.tinymobfarm.common.integration.jei;

import cn.sydetia.tinymobfarm.common.TinyMobFarm;
import cn.sydetia.tinymobfarm.core.util.NBTHelper;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.ISubtypeRegistry;
import mezz.jei.api.JEIPlugin;

@JEIPlugin
public class TinyMobFarmJeiPlugin implements IModPlugin {

    /**
     * Reads the captured entity id from the stack's NBT and uses it as the subtype key, so lassos
     * holding different mobs appear as distinct entries.
     */
    private static final ISubtypeRegistry.ISubtypeInterpreter LASSO_SUBTYPE = stack -> {
        String id = NBTHelper.getCapturedEntityId(stack);
        return id.isEmpty() ? "" : id;
    };

    @Override
    public void registerItemSubtypes(ISubtypeRegistry subtypeRegistry) {
        if (TinyMobFarm.lasso != null) {
            subtypeRegistry.registerSubtypeInterpreter(TinyMobFarm.lasso, LASSO_SUBTYPE);
        }
        if (TinyMobFarm.ultimateLasso != null) {
            subtypeRegistry.registerSubtypeInterpreter(TinyMobFarm.ultimateLasso, LASSO_SUBTYPE);
        }

    }

}

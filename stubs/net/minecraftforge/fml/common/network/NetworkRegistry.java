// Stand-in for Forge 1.12.2's NetworkRegistry (the mod loader): GUI handlers by mod id.
package net.minecraftforge.fml.common.network;

import java.util.*;
import net.minecraftforge.fml.common.Mod;

public enum NetworkRegistry {
    INSTANCE;

    private final Map<String, IGuiHandler> handlers = new HashMap<>();

    private static String modId(Object mod) { return mod instanceof String ? (String) mod : mod.getClass().getAnnotation(Mod.class).modid(); }
    public void registerGuiHandler(Object mod, IGuiHandler h) { handlers.put(modId(mod), h); }
    public IGuiHandler getGuiHandler(Object mod) { return handlers.get(modId(mod)); }
}

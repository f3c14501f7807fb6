// Stand-in for Forge 1.12.2's Loader (the mod loader): loaded and active mod ids.
package net.minecraftforge.fml.common;

import java.util.*;

public class Loader {
    private static String active;
    private static final Set<String> loaded = new HashSet<>();

    public static void setup(String activeModId, String... loadedModIds) {
        active = activeModId;
        loaded.clear();
        loaded.add(activeModId);
        loaded.addAll(Arrays.asList(loadedModIds));
    }
    public static String activeModId() { return active; }
    public static boolean isModLoaded(String id) { return loaded.contains(id); }
}

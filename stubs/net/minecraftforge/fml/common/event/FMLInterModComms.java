// Stand-in for Forge 1.12.2's FMLInterModComms (the mod loader): keeps sent messages.
package net.minecraftforge.fml.common.event;

import java.util.*;

public class FMLInterModComms {
    public static final List<String[]> messages = new ArrayList<>();

    public static boolean sendMessage(String mod, String key, String value) { return messages.add(new String[] {mod, key, value}); }
}

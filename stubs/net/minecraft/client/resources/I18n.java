// Stand-in for Minecraft 1.12.2's client I18n (the game): reads every assets/*/lang/en_us.lang.
package net.minecraft.client.resources;

import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.jar.JarEntry;

public class I18n {
    private static Map<String, String> table;

    public static String func_135052_a(String key, Object... args) {
        // Loaded once, English only; Minecraft follows the chosen language.
        if (table == null) table = load();
        String v = table.get(key);
        try {
            return v == null ? key : String.format(v, args);
        } catch (IllegalFormatException e) {
            return "Format error: " + v;
        }
    }

    private static Map<String, String> load() {
        Map<String, String> m = new HashMap<>();
        ClassLoader cl = I18n.class.getClassLoader();
        try {
            for (URL u : Collections.list(cl.getResources("assets"))) {
                List<String> names = new ArrayList<>();
                if (u.getProtocol().equals("jar")) for (JarEntry j : Collections.list(((JarURLConnection) u.openConnection()).getJarFile().entries())) names.add(j.getName());
                else for (String d : new File(u.toURI()).list()) names.add("assets/" + d + "/lang/en_us.lang");
                for (String n : names) {
                    if (!n.matches("assets/[^/]+/lang/en_us\\.lang")) continue;
                    for (URL f : Collections.list(cl.getResources(n))) {
                        try (BufferedReader r = new BufferedReader(new InputStreamReader(f.openStream(), StandardCharsets.UTF_8))) {
                            for (String line; (line = r.readLine()) != null; ) {
                                int i = line.indexOf('=');
                                // Values stay as written; Minecraft rewrites %d and %f specifiers
                                // to %s, so a number specifier given text fails only here.
                                if (i > 0 && !line.startsWith("#")) m.put(line.substring(0, i), line.substring(i + 1));
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return m;
    }
}

// Stand-in for Minecraft 1.12.2's ResourceLocation (the game): a "namespace:path" id.
package net.minecraft.util;

import java.util.Locale;

public class ResourceLocation {
    private final String ns, path;

    /**
     * A leading colon leaves an empty namespace here, where the game keeps minecraft.
     */
    public ResourceLocation(String s) { this(s.indexOf(':') < 0 ? "minecraft" : s.substring(0, s.indexOf(':')), s.substring(s.indexOf(':') + 1)); }
    public ResourceLocation(String ns, String path) {
        this.ns = ns.toLowerCase(Locale.ROOT);
        this.path = path.toLowerCase(Locale.ROOT);
    }
    public String func_110624_b() { return ns; }
    public String func_110623_a() { return path; }
    public String toString() { return ns + ":" + path; }
    public boolean equals(Object o) { return o instanceof ResourceLocation && o.toString().equals(toString()); }
    public int hashCode() { return toString().hashCode(); }
}

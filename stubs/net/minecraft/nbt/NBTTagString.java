// Stand-in for Minecraft 1.12.2's NBTTagString (the game).
package net.minecraft.nbt;

public class NBTTagString extends NBTBase {
    private final String s;

    public NBTTagString(String s) { this.s = s; }
    public String func_150285_a_() { return s; }
    public byte func_74732_a() { return 8; }
    public NBTBase func_74737_b() { return this; }
    public boolean equals(Object o) { return o instanceof NBTTagString && ((NBTTagString) o).s.equals(s); }
    public int hashCode() { return s.hashCode(); }
    /**
     * Quotes and backslashes inside are not escaped, unlike the game.
     */
    public String toString() { return '"' + s + '"'; }
}

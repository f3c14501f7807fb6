// Stand-in for Minecraft 1.12.2's NBTPrimitive (the game): a number tag, its type given by id.
package net.minecraft.nbt;

public class NBTPrimitive extends NBTBase {
    private final byte id;
    final Number n;

    public NBTPrimitive(int id, Number n) {
        this.id = (byte) id;
        this.n = n;
    }
    public byte func_74732_a() { return id; }
    public NBTBase func_74737_b() { return this; }
    public boolean equals(Object o) { return o instanceof NBTPrimitive && ((NBTPrimitive) o).id == id && ((NBTPrimitive) o).n.equals(n); }
    public int hashCode() { return n.hashCode() + id; }
    public String toString() { return n.toString(); }
}

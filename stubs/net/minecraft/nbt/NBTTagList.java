// Stand-in for Minecraft 1.12.2's NBTTagList (the game): a list of tags of one type.
package net.minecraft.nbt;

import java.util.*;

public class NBTTagList extends NBTBase {
    private final List<NBTBase> list = new ArrayList<>();

    /**
     * Any tag is appended here; the game keeps the list to the first tag's type and drops tags of
     * another type.
     */
    public void func_74742_a(NBTBase b) { list.add(b); }
    public NBTTagCompound func_150305_b(int i) { return i < list.size() && list.get(i) instanceof NBTTagCompound ? (NBTTagCompound) list.get(i) : new NBTTagCompound(); }
    /**
     * Any numeric tag is read here; the game reads only double tags and gives 0 for the rest.
     */
    public double func_150309_d(int i) { return i < list.size() && list.get(i) instanceof NBTPrimitive ? ((NBTPrimitive) list.get(i)).n.doubleValue() : 0; }
    public int func_74745_c() { return list.size(); }
    public int func_150303_d() { return list.isEmpty() ? 0 : list.get(0).func_74732_a(); }
    public byte func_74732_a() { return 9; }
    public NBTBase func_74737_b() {
        NBTTagList c = new NBTTagList();
        for (NBTBase b : list) c.list.add(b.func_74737_b());
        return c;
    }
    public boolean equals(Object o) { return o instanceof NBTTagList && ((NBTTagList) o).list.equals(list); }
    public int hashCode() { return list.hashCode(); }
    public String toString() { return list.toString(); }
}

// Stand-in for Minecraft 1.12.2's NBTTagCompound (the game): named tags by key.
package net.minecraft.nbt;

import java.util.*;

public class NBTTagCompound extends NBTBase {
    private final Map<String, NBTBase> map = new LinkedHashMap<>();

    private Number num(String k) { return map.get(k) instanceof NBTPrimitive ? ((NBTPrimitive) map.get(k)).n : 0; }
    public void func_74768_a(String k, int v) { map.put(k, new NBTPrimitive(3, v)); }
    public int func_74762_e(String k) { return num(k).intValue(); }
    public void func_74776_a(String k, float v) { map.put(k, new NBTPrimitive(5, v)); }
    public float func_74760_g(String k) { return num(k).floatValue(); }
    public void func_74780_a(String k, double v) { map.put(k, new NBTTagDouble(v)); }
    public double func_74769_h(String k) { return num(k).doubleValue(); }
    public void func_74757_a(String k, boolean v) { map.put(k, new NBTPrimitive(1, (byte) (v ? 1 : 0))); }
    public boolean func_74767_n(String k) { return num(k).intValue() != 0; }
    public void func_74778_a(String k, String v) { map.put(k, new NBTTagString(v)); }
    public String func_74779_i(String k) { return map.get(k) instanceof NBTTagString ? ((NBTTagString) map.get(k)).func_150285_a_() : ""; }
    /**
     * A null value is stored here; Minecraft throws.
     */
    public void func_74782_a(String k, NBTBase v) { map.put(k, v); }
    public NBTTagCompound func_74775_l(String k) { return map.get(k) instanceof NBTTagCompound ? (NBTTagCompound) map.get(k) : new NBTTagCompound(); }
    public NBTTagList func_150295_c(String k, int type) {
        NBTBase b = map.get(k);
        return b instanceof NBTTagList && (((NBTTagList) b).func_74745_c() == 0 || ((NBTTagList) b).func_150303_d() == type) ? (NBTTagList) b : new NBTTagList();
    }
    public boolean func_74764_b(String k) { return map.containsKey(k); }
    public boolean func_150297_b(String k, int type) {
        int id = map.containsKey(k) ? map.get(k).func_74732_a() : 0;
        return id == type || type == 99 && id >= 1 && id <= 6;
    }
    public byte func_74732_a() { return 10; }
    public NBTTagCompound func_74737_b() {
        NBTTagCompound c = new NBTTagCompound();
        map.forEach((k, v) -> c.map.put(k, v.func_74737_b()));
        return c;
    }
    public boolean equals(Object o) { return o instanceof NBTTagCompound && ((NBTTagCompound) o).map.equals(map); }
    public int hashCode() { return map.hashCode(); }
    /**
     * Prints Java map form, not Minecraft's key:value text with type suffixes.
     */
    public String toString() { return map.toString(); }
}

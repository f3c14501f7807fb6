// Stand-in for Minecraft 1.12.2's NBTTagDouble (the game).
package net.minecraft.nbt;

public class NBTTagDouble extends NBTPrimitive {
    public NBTTagDouble(double d) { super(6, d); }
}

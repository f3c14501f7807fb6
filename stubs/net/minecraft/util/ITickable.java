// Stand-in for Minecraft 1.12.2's ITickable (the game): ticked by the world each tick.
package net.minecraft.util;

public interface ITickable {
    void func_73660_a();
}

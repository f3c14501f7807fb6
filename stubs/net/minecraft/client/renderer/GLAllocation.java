// Stand-in for Minecraft 1.12.2's GLAllocation: fresh display list ids.
package net.minecraft.client.renderer;

public class GLAllocation {
    private static int next = 1;

    public static int func_74526_a(int count) {
        int base = next;
        next += count;
        return base;
    }

    public static void func_178874_a(int list, int count) {}
}

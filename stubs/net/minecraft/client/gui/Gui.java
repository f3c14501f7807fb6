// Stand-in for Minecraft 1.12.2's Gui: z level and no-op drawing helpers.
package net.minecraft.client.gui;

public class Gui {
    public float field_73735_i;

    public void func_73729_b(int x, int y, int u, int v, int width, int height) {}
    protected void func_73733_a(int left, int top, int right, int bottom, int startColor, int endColor) {}
}

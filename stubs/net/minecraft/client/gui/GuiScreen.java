// Stand-in for Minecraft 1.12.2's GuiScreen: size, client, item renderer, settable shift key.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.RenderItem;

public class GuiScreen extends Gui {
    public static boolean shiftDown;
    public Minecraft field_146297_k;
    public RenderItem field_146296_j;
    public int field_146294_l;
    public int field_146295_m;

    /**
     * Reads the settable flag above, not the keyboard as the game does.
     */
    public static boolean func_146272_n() { return shiftDown; }

    public void func_146280_a(Minecraft mc, int width, int height) {
        field_146297_k = mc;
        field_146296_j = mc.func_175599_af();
        field_146294_l = width;
        field_146295_m = height;
        func_73866_w_();
    }

    public void func_73866_w_() {}
    public void func_146276_q_() {}
}

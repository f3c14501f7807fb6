// Stand-in for Minecraft 1.12.2's GuiContainer: centres, draws slots, tracks the hovered one.
package net.minecraft.client.gui.inventory;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;

public abstract class GuiContainer extends GuiScreen {
    public Container field_147002_h;
    public int field_146999_f = 176;
    public int field_147000_g = 166;
    public int field_147003_i;
    public int field_147009_r;
    public Slot field_147006_u;

    public GuiContainer(Container container) { field_147002_h = container; }

    public void func_73866_w_() {
        field_147003_i = (field_146294_l - field_146999_f) / 2;
        field_147009_r = (field_146295_m - field_147000_g) / 2;
    }

    /**
     * Draws only the background and enabled slots and records the hovered slot; the game's also
     * draws buttons, the foreground layer and the held item.
     */
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        func_146976_a(partialTicks, mouseX, mouseY);
        field_147006_u = null;
        for (Slot slot : field_147002_h.field_75151_b) {
            if (!slot.func_111238_b()) continue;
            func_146977_a(slot);
            if (func_146981_a(slot, mouseX, mouseY)) field_147006_u = slot;
        }
    }

    protected abstract void func_146976_a(float partialTicks, int mouseX, int mouseY);

    protected void func_146977_a(Slot slot) {}

    protected boolean func_146981_a(Slot slot, int mouseX, int mouseY) {
        return func_146978_c(slot.field_75223_e, slot.field_75221_f, 16, 16, mouseX, mouseY);
    }

    protected boolean func_146978_c(int x, int y, int width, int height, int pointX, int pointY) {
        pointX -= field_147003_i;
        pointY -= field_147009_r;
        return pointX >= x - 1 && pointX < x + width + 1 && pointY >= y - 1 && pointY < y + height + 1;
    }

    protected void func_191948_b(int mouseX, int mouseY) {}
}

// Stand-in for Minecraft 1.12.2's EntityPlayer (the game, with Forge's openGui): inventory, held items, open GUI.
package net.minecraft.entity.player;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.*;

public class EntityPlayer extends EntityLivingBase {
    public InventoryPlayer field_71071_by = new InventoryPlayer(this);
    public Container field_71070_bA;
    private ItemStack offHand = ItemStack.field_190927_a;

    public EntityPlayer(World w) { super(w); }
    public ItemStack func_184586_b(EnumHand h) { return h == EnumHand.MAIN_HAND ? field_71071_by.func_70448_g() : offHand; }
    public void func_184611_a(EnumHand h, ItemStack s) {
        if (h == EnumHand.MAIN_HAND) field_71071_by.func_70299_a(field_71071_by.field_70461_c, s);
        else offHand = s;
    }
    public void openGui(Object mod, int id, World w, int x, int y, int z) {
        IGuiHandler g = NetworkRegistry.INSTANCE.getGuiHandler(mod);
        if (g == null) return;
        // The screen is assigned directly, not through displayGuiScreen, and the server side sets
        // the container for any player, with no packet or window id.
        if (w.field_72995_K) Minecraft.func_71410_x().field_71462_r = (GuiScreen) g.getClientGuiElement(id, this, w, x, y, z);
        else field_71070_bA = (Container) g.getServerGuiElement(id, this, w, x, y, z);
    }
}

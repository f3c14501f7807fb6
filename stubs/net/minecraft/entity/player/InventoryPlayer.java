// Stand-in for Minecraft 1.12.2's InventoryPlayer (the game): 36 main slots, 0-8 the hotbar.
package net.minecraft.entity.player;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

public class InventoryPlayer implements IInventory {
    public final NonNullList<ItemStack> field_70462_a = NonNullList.func_191197_a(36, ItemStack.field_190927_a);
    public int field_70461_c;

    public InventoryPlayer(EntityPlayer pl) {}
    public ItemStack func_70448_g() { return field_70461_c < 9 ? field_70462_a.get(field_70461_c) : ItemStack.field_190927_a; }
    /**
     * Covers only the 36 main slots; Minecraft's indices go on into armour and off-hand.
     */
    public ItemStack func_70301_a(int i) { return field_70462_a.get(i); }
    public void func_70299_a(int i, ItemStack s) { field_70462_a.set(i, s); }
    public int func_70297_j_() { return 64; }
    public void func_70296_d() {}
}

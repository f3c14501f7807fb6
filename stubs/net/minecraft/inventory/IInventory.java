// Stand-in for Minecraft 1.12.2's IInventory (the game): slots of item stacks.
package net.minecraft.inventory;

import net.minecraft.item.ItemStack;

public interface IInventory {
    ItemStack func_70301_a(int i);
    void func_70299_a(int i, ItemStack s);
    int func_70297_j_();
    void func_70296_d();
}

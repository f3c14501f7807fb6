// Stand-in for Forge 1.12.2's IItemHandler (the mod loader): slot-based item storage.
package net.minecraftforge.items;

import net.minecraft.item.ItemStack;

public interface IItemHandler {
    int getSlots();
    ItemStack getStackInSlot(int slot);
    ItemStack insertItem(int slot, ItemStack s, boolean simulate);
    int getSlotLimit(int slot);
}

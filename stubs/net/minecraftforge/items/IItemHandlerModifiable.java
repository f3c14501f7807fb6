// Stand-in for Forge 1.12.2's IItemHandlerModifiable (the mod loader): settable slots.
package net.minecraftforge.items;

import net.minecraft.item.ItemStack;

public interface IItemHandlerModifiable extends IItemHandler {
    void setStackInSlot(int slot, ItemStack stack);
}

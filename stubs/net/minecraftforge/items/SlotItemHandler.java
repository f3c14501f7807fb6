// Stand-in for Forge 1.12.2's SlotItemHandler (the mod loader): a slot over an item handler.
package net.minecraftforge.items;

import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

/**
 * Unlike Forge, which simulates an insert, func_75214_a accepts any non-empty stack.
 */
public class SlotItemHandler extends Slot {
    private final IItemHandler handler;

    public SlotItemHandler(IItemHandler h, int index, int x, int y) {
        super(null, index, x, y);
        handler = h;
    }
    public IItemHandler getItemHandler() { return handler; }
    public ItemStack func_75211_c() { return handler.getStackInSlot(getSlotIndex()); }
    public void func_75215_d(ItemStack s) { ((IItemHandlerModifiable) handler).setStackInSlot(getSlotIndex(), s); }
    public void func_75218_e() {}
    public boolean func_75214_a(ItemStack s) { return !s.func_190926_b(); }
    public int func_75219_a() { return handler.getSlotLimit(getSlotIndex()); }
    public int func_178170_b(ItemStack s) { return Math.min(func_75219_a(), s.func_77976_d()); }
}

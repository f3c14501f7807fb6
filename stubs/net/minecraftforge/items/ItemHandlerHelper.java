// Stand-in for Forge 1.12.2's ItemHandlerHelper (the mod loader): stacking helpers.
package net.minecraftforge.items;

import net.minecraft.item.ItemStack;

public class ItemHandlerHelper {
    public static boolean canItemStacksStack(ItemStack a, ItemStack b) { return !a.func_190926_b() && a.func_77969_a(b) && ItemStack.func_77970_a(a, b); }
    public static ItemStack copyStackWithSize(ItemStack s, int n) {
        if (n <= 0) return ItemStack.field_190927_a;
        ItemStack c = s.func_77946_l();
        c.func_190920_e(n);
        return c;
    }
    /**
     * Unlike Forge, unstackable items also get two passes, occupied slots before empty ones.
     */
    public static ItemStack insertItemStacked(IItemHandler h, ItemStack s, boolean simulate) {
        for (int pass = 0; pass < 2; pass++)
            for (int i = 0; h != null && i < h.getSlots() && !s.func_190926_b(); i++)
                if (h.getStackInSlot(i).func_190926_b() == (pass == 1)) s = h.insertItem(i, s, simulate);
        return s;
    }
}

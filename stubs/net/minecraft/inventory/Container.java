// Stand-in for Minecraft 1.12.2's Container (the game): a GUI's slots and shift-click merging.
package net.minecraft.inventory;

import java.util.List;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

public abstract class Container {
    public List<Slot> field_75151_b = NonNullList.func_191196_a();

    protected Slot func_75146_a(Slot s) {
        s.field_75222_d = field_75151_b.size();
        field_75151_b.add(s);
        return s;
    }
    public abstract boolean func_75145_c(EntityPlayer pl);
    /**
     * Returns empty without reading the slot; Minecraft's base returns the slot's stack.
     */
    public ItemStack func_82846_b(EntityPlayer pl, int index) { return ItemStack.field_190927_a; }
    protected boolean func_75135_a(ItemStack stack, int start, int end, boolean reverse) {
        boolean moved = false;
        int step = reverse ? -1 : 1, first = reverse ? end - 1 : start;
        for (int i = first; stack.func_77985_e() && !stack.func_190926_b() && i >= start && i < end; i += step) {
            Slot slot = field_75151_b.get(i);
            ItemStack s = slot.func_75211_c();
            int n = Math.min(stack.func_190916_E(), Math.min(slot.func_178170_b(stack), stack.func_77976_d()) - s.func_190916_E());
            if (!s.func_190926_b() && ItemStack.func_179545_c(stack, s) && ItemStack.func_77970_a(stack, s) && n > 0) {
                stack.func_190918_g(n);
                s.func_190917_f(n);
                slot.func_75218_e();
                moved = true;
            }
        }
        for (int i = first; !stack.func_190926_b() && i >= start && i < end; i += step) {
            Slot slot = field_75151_b.get(i);
            if (slot.func_75211_c().func_190926_b() && slot.func_75214_a(stack)) {
                slot.func_75215_d(stack.func_77979_a(Math.min(stack.func_190916_E(), slot.func_75219_a())));
                return true;
            }
        }
        return moved;
    }
}

// Stand-in for Forge 1.12.2's ItemStackHandler (the mod loader): a list of stacks, saved as NBT.
package net.minecraftforge.items;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.*;
import net.minecraft.util.NonNullList;

public class ItemStackHandler implements IItemHandlerModifiable {
    protected NonNullList<ItemStack> stacks;

    public ItemStackHandler(int size) { stacks = NonNullList.func_191197_a(size, ItemStack.field_190927_a); }
    public int getSlots() { return stacks.size(); }
    /**
     * A slot out of range throws the list's IndexOutOfBoundsException; Forge's handler checks
     * first and throws RuntimeException.
     */
    public ItemStack getStackInSlot(int slot) { return stacks.get(slot); }
    public void setStackInSlot(int slot, ItemStack s) {
        stacks.set(slot, s);
        onContentsChanged(slot);
    }
    public int getSlotLimit(int slot) { return 64; }
    public ItemStack insertItem(int slot, ItemStack s, boolean simulate) {
        ItemStack old = stacks.get(slot);
        if (s.func_190926_b() || !old.func_190926_b() && !ItemHandlerHelper.canItemStacksStack(s, old)) return s;
        int n = Math.min(s.func_190916_E(), Math.min(getSlotLimit(slot), s.func_77976_d()) - old.func_190916_E());
        if (n <= 0) return s;
        if (!simulate) {
            // A copy is always stored here; Forge's handler stores the caller's own stack when all
            // of it fits.
            if (old.func_190926_b()) stacks.set(slot, ItemHandlerHelper.copyStackWithSize(s, n));
            else old.func_190917_f(n);
            onContentsChanged(slot);
        }
        return ItemHandlerHelper.copyStackWithSize(s, s.func_190916_E() - n);
    }
    public NBTTagCompound serializeNBT() {
        NBTTagList list = new NBTTagList();
        for (int i = 0; i < stacks.size(); i++) {
            if (stacks.get(i).func_190926_b()) continue;
            NBTTagCompound c = new NBTTagCompound();
            c.func_74768_a("Slot", i);
            list.func_74742_a(stacks.get(i).func_77955_b(c));
        }
        NBTTagCompound nbt = new NBTTagCompound();
        nbt.func_74782_a("Items", list);
        nbt.func_74768_a("Size", stacks.size());
        return nbt;
    }
    public void deserializeNBT(NBTTagCompound nbt) {
        stacks = NonNullList.func_191197_a(nbt.func_74764_b("Size") ? nbt.func_74762_e("Size") : stacks.size(), ItemStack.field_190927_a);
        NBTTagList list = nbt.func_150295_c("Items", 10);
        for (int i = 0; i < list.func_74745_c(); i++) {
            int slot = list.func_150305_b(i).func_74762_e("Slot");
            if (slot >= 0 && slot < stacks.size()) stacks.set(slot, new ItemStack(list.func_150305_b(i)));
        }
    }
    protected void onContentsChanged(int slot) {}
}

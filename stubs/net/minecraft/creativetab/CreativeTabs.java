// Stand-in for Minecraft 1.12.2's CreativeTabs (the game): a creative inventory tab.
package net.minecraft.creativetab;

import net.minecraft.item.*;
import net.minecraft.util.NonNullList;
import net.minecraftforge.registries.ForgeRegistries;

public abstract class CreativeTabs {
    public static final CreativeTabs field_78027_g = new CreativeTabs("search") {
        public ItemStack func_78016_d() { return ItemStack.field_190927_a; }
    };
    /**
     * Ignores the label and registers no tab, unlike Minecraft.
     */
    public CreativeTabs(String label) {}
    public abstract ItemStack func_78016_d();
    public void func_78018_a(NonNullList<ItemStack> items) {
        for (Item i : ForgeRegistries.ITEMS.getValuesCollection()) i.func_150895_a(this, items);
    }
}

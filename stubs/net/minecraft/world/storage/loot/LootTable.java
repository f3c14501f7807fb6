// Stand-in for Minecraft 1.12.2's LootTable (the game): each roll yields a copy of every entry.
package net.minecraft.world.storage.loot;

import java.util.*;
import net.minecraft.item.ItemStack;

public class LootTable {
    public static final LootTable field_186464_a = new LootTable();
    private final ItemStack[] entries;

    public LootTable(ItemStack... entries) { this.entries = entries; }
    public List<ItemStack> func_186462_a(Random r, LootContext c) {
        List<ItemStack> l = new ArrayList<>();
        for (ItemStack s : entries) l.add(s.func_77946_l());
        return l;
    }
}

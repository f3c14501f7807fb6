// Stand-in for Minecraft 1.12.2's LootTableManager (the game): loot tables by id.
package net.minecraft.world.storage.loot;

import java.util.*;
import net.minecraft.util.ResourceLocation;

public class LootTableManager {
    private final Map<ResourceLocation, LootTable> tables = new HashMap<>();

    public void register(ResourceLocation id, LootTable t) { tables.put(id, t); }
    public LootTable func_186521_a(ResourceLocation id) { return tables.getOrDefault(id, LootTable.field_186464_a); }
}

// Stand-in for Forge 1.12.2's IForgeRegistry (the mod loader; a class here): entries by name.
package net.minecraftforge.registries;

import java.util.*;
import net.minecraft.util.ResourceLocation;

public class IForgeRegistry<V extends IForgeRegistryEntry<V>> {
    private final Map<ResourceLocation, V> entries = new LinkedHashMap<>();

    public void register(V v) {
        if (entries.putIfAbsent(v.getRegistryName(), v) != null) throw new IllegalArgumentException("Duplicate registry name " + v.getRegistryName());
    }
    public V getValue(ResourceLocation id) { return entries.get(id); }
    public Collection<V> getValuesCollection() { return new ArrayList<>(entries.values()); }
}

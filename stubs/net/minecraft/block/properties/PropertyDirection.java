// Stand-in for Minecraft 1.12.2's PropertyDirection (the game): a facing property.
package net.minecraft.block.properties;

import java.util.*;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import net.minecraft.util.EnumFacing;

public class PropertyDirection implements IProperty<EnumFacing> {
    private final String name;
    private final Collection<EnumFacing> values;

    protected PropertyDirection(String name, Collection<EnumFacing> values) {
        this.name = name;
        this.values = values;
    }
    public static PropertyDirection func_177712_a(String name, Predicate<EnumFacing> filter) {
        return new PropertyDirection(name, Arrays.stream(EnumFacing.values()).filter(filter).collect(Collectors.toList()));
    }
    public Collection<EnumFacing> func_177700_c() { return values; }
    /**
     * Gives only the name; the game's lists name, value class and values.
     */
    public String toString() { return name; }
}

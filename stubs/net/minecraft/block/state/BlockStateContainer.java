// Stand-in for Minecraft 1.12.2's BlockStateContainer (the game): a block's properties and states.
package net.minecraft.block.state;

import java.util.*;
import net.minecraft.block.Block;
import net.minecraft.block.properties.IProperty;

public class BlockStateContainer {
    private final Block block;
    private final Map<Map<IProperty<?>, Object>, IBlockState> states = new HashMap<>();
    private final IBlockState base;

    public BlockStateContainer(Block block, IProperty<?>... properties) {
        this.block = block;
        Map<IProperty<?>, Object> m = new HashMap<>();
        for (IProperty<?> p : properties) m.put(p, p.func_177700_c().iterator().next());
        base = get(m);
    }
    /**
     * States are made on first request, not all at once as in the game; equal value maps share one
     * state object.
     */
    private IBlockState get(Map<IProperty<?>, Object> m) { return states.computeIfAbsent(m, StateImplementation::new); }
    public IBlockState func_177621_b() { return base; }

    public class StateImplementation implements IBlockState {
        private final Map<IProperty<?>, Object> values;

        StateImplementation(Map<IProperty<?>, Object> values) { this.values = values; }
        public Block func_177230_c() { return block; }
        @SuppressWarnings("unchecked")
        public <T extends Comparable<T>> T func_177229_b(IProperty<T> p) {
            if (!values.containsKey(p)) throw new IllegalArgumentException("Cannot get property " + p + " as it does not exist in " + block.getRegistryName());
            return (T) values.get(p);
        }
        public <T extends Comparable<T>, V extends T> IBlockState func_177226_a(IProperty<T> p, V v) {
            if (!values.containsKey(p) || !p.func_177700_c().contains(v)) throw new IllegalArgumentException("Cannot set property " + p + " to " + v + " on " + block.getRegistryName());
            Map<IProperty<?>, Object> m = new HashMap<>(values);
            m.put(p, v);
            return get(m);
        }
    }
}

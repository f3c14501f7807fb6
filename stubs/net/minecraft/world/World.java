// Stand-in for Minecraft 1.12.2's World (the game): blocks, tile entities and entities.
package net.minecraft.world;

import java.util.*;
import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.init.Blocks;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ITickable;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.storage.loot.LootTableManager;

public class World implements IBlockAccess {
    private static final LootTableManager LOOT = new LootTableManager();
    public final boolean field_72995_K;
    public final Random field_73012_v = new Random();
    public final List<Entity> field_72996_f = new ArrayList<>();
    private final Map<BlockPos, IBlockState> states = new HashMap<>();
    private final Map<BlockPos, TileEntity> tiles = new LinkedHashMap<>();
    // Tiles whose chunk holds changes the next save must write; this stand-in keeps no chunks.
    public final Set<BlockPos> unsaved = new HashSet<>();

    public World(boolean remote) { field_72995_K = remote; }
    public IBlockState func_180495_p(BlockPos p) { return states.getOrDefault(p, Blocks.field_150350_a.func_176223_P()); }
    public boolean func_175656_a(BlockPos p, IBlockState s) { return func_180501_a(p, s, 3); }
    /**
     * The flags are ignored here; in the game they decide whether neighbours are updated and
     * clients are told.
     */
    public boolean func_180501_a(BlockPos p, IBlockState s, int flags) {
        IBlockState old = func_180495_p(p);
        if (old == s) return false;
        Block b = s.func_177230_c();
        states.put(p, s);
        if (old.func_177230_c() != b && !field_72995_K) old.func_177230_c().func_180663_b(this, p, old);
        TileEntity te = tiles.get(p);
        if (te != null && te.shouldRefresh(this, p, old, s)) func_175713_t(p);
        if (b.hasTileEntity(s) && !tiles.containsKey(p)) func_175690_a(p, b.createTileEntity(this, s));
        return true;
    }
    public boolean func_175698_g(BlockPos p) { return func_175656_a(p, Blocks.field_150350_a.func_176223_P()); }
    public boolean func_175655_b(BlockPos p, boolean drop) {
        IBlockState s = func_180495_p(p);
        if (s.func_177230_c() == Blocks.field_150350_a) return false;
        if (drop) s.func_177230_c().func_176226_b(this, p, s, 0);
        return func_175698_g(p);
    }
    public TileEntity func_175625_s(BlockPos p) { return tiles.get(p); }
    public void func_175690_a(BlockPos p, TileEntity te) {
        func_175713_t(p);
        te.func_145834_a(this);
        te.func_174878_a(p);
        tiles.put(p, te);
    }
    public void func_175713_t(BlockPos p) {
        TileEntity te = tiles.remove(p);
        if (te != null) te.func_145843_s();
    }
    public boolean func_72838_d(Entity e) { return field_72996_f.add(e); }
    public void func_72939_s() {
        for (TileEntity te : new ArrayList<>(tiles.values())) if (te instanceof ITickable && !te.func_145837_r()) ((ITickable) te).func_73660_a();
        // Entities are never updated here, only dropped once dead; the game updates each one each
        // tick.
        field_72996_f.removeIf(e -> e.field_70128_L);
    }
    public void func_175646_b(BlockPos p, TileEntity te) { unsaved.add(p); }
    /**
     * Render updates, block update notices and light are no-ops here, and light is always 0; the
     * game passes the first two to its listeners and computes real light.
     */
    public void func_175704_b(BlockPos from, BlockPos to) {}
    public void func_184138_a(BlockPos p, IBlockState old, IBlockState s, int flags) {}
    public int func_175626_b(BlockPos p, int light) { return 0; }
    public LootTableManager func_184146_ak() { return LOOT; }
}

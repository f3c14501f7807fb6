// Stand-in for Minecraft 1.12.2's Block (the game): a block type and its default behaviour.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.*;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.*;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.*;
import net.minecraft.util.math.*;
import net.minecraft.world.*;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class Block extends IForgeRegistryEntry.Impl<Block> {
    public static final AxisAlignedBB field_185505_j = new AxisAlignedBB(0, 0, 0, 1, 1, 1);
    protected final Material field_149764_J;
    protected final BlockStateContainer field_176227_L;
    private IBlockState defaultState;
    private String key;
    private CreativeTabs tab;

    public Block(Material m) {
        field_149764_J = m;
        field_176227_L = func_180661_e();
        defaultState = field_176227_L.func_177621_b();
    }
    /**
     * Hardness is ignored here, unlike the game, which stores it.
     */
    public Block func_149711_c(float hardness) { return this; }
    /**
     * Resistance is ignored here, unlike the game, which stores it.
     */
    public Block func_149752_b(float resistance) { return this; }
    /**
     * Harvest tool and level are ignored here, unlike Forge, which stores them per state.
     */
    public void setHarvestLevel(String tool, int level) {}
    /**
     * Opacity is ignored here, so the method below always gives 255, where the game's gives the
     * stored value.
     */
    public Block func_149713_g(int opacity) { return this; }
    public Block func_149663_c(String k) {
        key = k;
        return this;
    }
    public String func_149739_a() { return "tile." + key; }
    public Block func_149647_a(CreativeTabs t) {
        tab = t;
        return this;
    }
    public CreativeTabs func_149708_J() { return tab; }
    protected final void func_180632_j(IBlockState s) { defaultState = s; }
    public final IBlockState func_176223_P() { return defaultState; }
    protected BlockStateContainer func_180661_e() { return new BlockStateContainer(this); }
    public IBlockState func_180642_a(World w, BlockPos p, EnumFacing f, float x, float y, float z, int meta, EntityLivingBase placer) { return func_176203_a(meta); }
    public boolean func_176196_c(World w, BlockPos p) { return w.func_180495_p(p).func_177230_c().func_176200_f(w, p); }
    public boolean func_176200_f(IBlockAccess w, BlockPos p) { return field_149764_J.func_76222_j(); }
    public void func_180633_a(World w, BlockPos p, IBlockState s, EntityLivingBase placer, ItemStack stack) {}
    public boolean func_180639_a(World w, BlockPos p, IBlockState s, EntityPlayer pl, EnumHand h, EnumFacing f, float x, float y, float z) { return false; }
    public void func_180663_b(World w, BlockPos p, IBlockState s) {
        if (hasTileEntity(s)) w.func_175713_t(p);
    }
    public boolean hasTileEntity(IBlockState s) { return false; }
    public TileEntity createTileEntity(World w, IBlockState s) { return null; }
    public int func_176201_c(IBlockState s) { return 0; }
    public IBlockState func_176203_a(int meta) { return func_176223_P(); }
    public EnumBlockRenderType func_149645_b(IBlockState s) { return EnumBlockRenderType.MODEL; }
    public boolean canRenderInLayer(IBlockState s, BlockRenderLayer l) { return l == BlockRenderLayer.SOLID; }
    public AxisAlignedBB func_180646_a(IBlockState s, IBlockAccess w, BlockPos p) { return func_185496_a(s, w, p); }
    public AxisAlignedBB func_185496_a(IBlockState s, IBlockAccess w, BlockPos p) { return field_185505_j; }
    public boolean func_149662_c(IBlockState s) { return true; }
    public boolean isNormalCube(IBlockState s, IBlockAccess w, BlockPos p) { return true; }
    public boolean func_149730_j(IBlockState s) { return true; }
    public boolean func_149686_d(IBlockState s) { return true; }
    public int func_149717_k(IBlockState s) { return 255; }
    public BlockFaceShape func_193383_a(IBlockAccess w, IBlockState s, BlockPos p, EnumFacing f) { return BlockFaceShape.SOLID; }
    public int func_180651_a(IBlockState s) { return 0; }
    public ItemStack getPickBlock(IBlockState s, RayTraceResult t, World w, BlockPos p, EntityPlayer pl) {
        Item i = Item.func_150898_a(this);
        return i == null ? ItemStack.field_190927_a : new ItemStack(i, 1, func_180651_a(s));
    }
    public void getDrops(NonNullList<ItemStack> drops, IBlockAccess w, BlockPos p, IBlockState s, int fortune) {
        Item i = Item.func_150898_a(this);
        if (i != null) drops.add(new ItemStack(i, 1, func_180651_a(s)));
    }
    public void func_176226_b(World w, BlockPos p, IBlockState s, int fortune) {
        NonNullList<ItemStack> drops = NonNullList.func_191196_a();
        getDrops(drops, w, p, s, fortune);
        for (ItemStack d : drops) func_180635_a(w, p, d);
    }
    public static void func_180635_a(World w, BlockPos p, ItemStack s) {
        // Spawns at the exact block centre with no pickup delay or doTileDrops check, unlike the
        // game, which offsets the drop at random, sets a delay and obeys that rule.
        if (!w.field_72995_K && !s.func_190926_b()) w.func_72838_d(new EntityItem(w, p.func_177958_n() + .5, p.func_177956_o() + .5, p.func_177952_p() + .5, s));
    }
}

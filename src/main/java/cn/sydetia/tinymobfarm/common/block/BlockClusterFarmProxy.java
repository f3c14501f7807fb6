package cn.sydetia.tinymobfarm.common.block;

import cn.sydetia.tinymobfarm.common.multiblock.IMultiblockMaster;
import cn.sydetia.tinymobfarm.common.tileentity.TileEntityClusterFarmProxy;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

/**
 * A non-master part of the cluster farm. Renders nothing and carries the full box of the whole
 * multiblock; interaction and picking are forwarded to the master, and breaking it breaks the master.
 */
public class BlockClusterFarmProxy extends Block
{
    public static final String REGISTRY_NAME = "cluster_farm_proxy";

    public BlockClusterFarmProxy()
    {
        super(Material.field_151573_f);
        func_149711_c(5.0F);
        func_149752_b(300.0F);
        setHarvestLevel("pickaxe", 0);
        setRegistryName(REGISTRY_NAME);
        func_149663_c(getRegistryName().toString());
        // A light opacity of 0 keeps an invisible proxy from casting shadow.
        func_149713_g(0);
    }

    @Override
    public EnumBlockRenderType func_149645_b(IBlockState state)
    {
        // Nothing is drawn here; the visible part is rendered from the master.
        return EnumBlockRenderType.INVISIBLE;
    }

    @Override
    public boolean func_149662_c(IBlockState state)
    {
        return false;
    }

    @Override
    public boolean func_149686_d(IBlockState state)
    {
        return false;
    }

    @Override
    public boolean isNormalCube(IBlockState state, IBlockAccess world, BlockPos pos)
    {
        return false;
    }

    @Override
    public BlockFaceShape func_193383_a(IBlockAccess worldIn, IBlockState state, BlockPos pos, EnumFacing face)
    {
        return BlockFaceShape.UNDEFINED;
    }

    @Override
    public boolean hasTileEntity(IBlockState state)
    {
        return true;
    }

    @Override
    public TileEntity createTileEntity(World world, IBlockState state)
    {
        return new TileEntityClusterFarmProxy();
    }

    /** Resolves this proxy's master position, or null if it has no bound master yet. */
    @Nullable
    private static BlockPos masterPos(IBlockAccess world, BlockPos pos)
    {
        TileEntity te = world.func_175625_s(pos);
        // Returns null both when the tile entity is missing or of another type and when
        // getMasterPos itself gives null.
        return te instanceof TileEntityClusterFarmProxy ? ((TileEntityClusterFarmProxy) te).getMasterPos() : null;
    }

    /** The master's full multiblock box, expressed relative to this proxy; a full block if unbound. */
    public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess world, BlockPos pos)
    {
        BlockPos master = masterPos(world, pos);
        if (master == null)
            return field_185505_j;
        // For a proxy at master + (0,3,1), the shift is (0,-3,-1), giving (-1,-3,-2)-(2,5,1),
        // which is the same world box as the master's.
        return BlockClusterFarm.MULTIBLOCK_BB.func_72317_d(
            master.func_177958_n() - pos.func_177958_n(),
            master.func_177956_o() - pos.func_177956_o(),
            master.func_177952_p() - pos.func_177952_p());
    }

    /** Collision box is the same as the bounding box. */
    public AxisAlignedBB func_180646_a(IBlockState blockState, IBlockAccess worldIn, BlockPos pos)
    {
        // Every proxy collides as the whole multiblock, so the structure blocks movement as one
        // box.
        return func_185496_a(blockState, worldIn, pos);
    }

    /** Interacting with any part is forwarded to the master. */
    @Override
    public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ)
    {
        BlockPos master = masterPos(world, pos);
        if (master != null)
        {
            IBlockState masterState = world.func_180495_p(master);
            return masterState.func_177230_c().func_180639_a(world, master, masterState, player, hand, facing, hitX, hitY, hitZ);
        }
        // An unbound proxy reports the click as unhandled.
        return false;
    }

    @Override
    public ItemStack getPickBlock(IBlockState state, RayTraceResult target, World world, BlockPos pos, EntityPlayer player)
    {
        BlockPos master = masterPos(world, pos);
        if (master != null)
        {
            IBlockState masterState = world.func_180495_p(master);
            return masterState.func_177230_c().getPickBlock(masterState, target, world, master, player);
        }
        // An unbound proxy gives an empty stack on pick-block.
        return ItemStack.field_190927_a;
    }

    /** Breaking any part breaks the master, unless the master is already disassembling. */
    @Override
    public void func_180663_b(World world, BlockPos pos, IBlockState state)
    {
        if (!world.field_72995_K)
        {
            BlockPos master = masterPos(world, pos);
            if (master != null)
            {
                TileEntity masterTile = world.func_175625_s(master);
                // The isDisassembling check stops recursion: breaking the master disassembles the
                // proxies, and their breakBlock must not break the master again.
                if (masterTile instanceof IMultiblockMaster
                    && !((IMultiblockMaster) masterTile).isDisassembling())
                    world.func_175655_b(master, true);
            }
        }
        super.func_180663_b(world, pos, state);
    }

    /** The master owns the multiblock's drops; a proxy drops nothing. */
    @Override
    public void getDrops(NonNullList<ItemStack> drops, IBlockAccess world, BlockPos pos, IBlockState state, int fortune)
    {
    }
}

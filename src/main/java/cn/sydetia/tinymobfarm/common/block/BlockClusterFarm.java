/*
 * Builds the master block of a multiblock farm whose parts sit at
 * TileEntityClusterFarm.PROXY_OFFSETS around it. Placement is allowed only when the master spot
 * and every proxy spot are replaceable; after placement the server assembles the multiblock.
 * Right-clicks open the GUI on the server for real players only. Breaking drops the master's
 * inventory and then disassembles the structure. Horizontal facing is stored in metadata, and the
 * selection and collision boxes cover the whole structure.
 */
package cn.sydetia.tinymobfarm.common.block;

import cn.sydetia.tinymobfarm.common.GuiHandler;
import cn.sydetia.tinymobfarm.common.TinyMobFarm;
import cn.sydetia.tinymobfarm.common.tileentity.TileEntityClusterFarm;

import net.minecraft.block.Block;
import net.minecraft.block.BlockHorizontal;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyDirection;
import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.InventoryHelper;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.util.FakePlayer;
import net.minecraftforge.items.ItemStackHandler;

/**
 * Master block of the cluster farm multiblock. The player places the master and the proxies are
 * assembled around it; the GUI and inventory live on the master.
 */
public class BlockClusterFarm extends Block
{
    /**
     * Holds only the four horizontal directions, which the metadata mapping below depends on.
     */
    public static final PropertyDirection FACING = BlockHorizontal.field_185512_D;
    public static final String REGISTRY_NAME = "cluster_farm";

    /** Selection box spanning the whole multiblock, relative to the master. */
    public static final AxisAlignedBB MULTIBLOCK_BB = new AxisAlignedBB(-1, 0, -1, 2, 8, 2);

    public BlockClusterFarm()
    {
        super(Material.field_151573_f);
        func_149711_c(5.0F);
        setHarvestLevel("pickaxe", 0);
        func_149752_b(300.0F);
        setRegistryName(REGISTRY_NAME);
        func_149663_c(getRegistryName().toString());
        func_149647_a(TinyMobFarm.creativeTabTinyMobFarm);
        // North is the default facing until placement picks one from the placer.
        func_180632_j(func_176223_P().func_177226_a(FACING, EnumFacing.NORTH));
    }

    @Override
    public EnumBlockRenderType func_149645_b(IBlockState state)
    {
        // The chunk mesh draws no baked model for this type, so the block is drawn by its tile
        // entity renderer.
        return EnumBlockRenderType.ENTITYBLOCK_ANIMATED;
    }

    @Override
    public boolean canRenderInLayer(IBlockState state, BlockRenderLayer layer)
    {
        return layer == BlockRenderLayer.CUTOUT;
    }

    @Override
    public IBlockState func_180642_a(World worldIn, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer)
    {
        // The opposite of the placer's horizontal facing makes the front face the player, so a
        // player looking north gets a block facing south.
        return func_176223_P().func_177226_a(FACING, placer.func_174811_aO().func_176734_d());
    }

    @Override
    protected BlockStateContainer func_180661_e()
    {
        return new BlockStateContainer(this, new IProperty[] { FACING });
    }

    /** Valid only if the master and all proxy positions are free to build into. */
    @Override
    public boolean func_176196_c(World world, BlockPos pos)
    {
        // The master's own position is checked first, then each proxy offset; a single
        // non-replaceable block at any offset refuses the whole placement.
        if (!super.func_176196_c(world, pos))
            return false;
        for (BlockPos offset : TileEntityClusterFarm.PROXY_OFFSETS)
        {
            BlockPos p = pos.func_177971_a(offset);
            if (!world.func_180495_p(p).func_177230_c().func_176200_f(world, p))
                return false;
        }
        return true;
    }

    /** Assembles the multiblock right after placement, on the server only. */
    @Override
    public void func_180633_a(World world, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack)
    {
        super.func_180633_a(world, pos, state, placer, stack);
        // The instanceof check guards against a missing tile entity, because the cast would
        // otherwise fail.
        TileEntity tileEntity = world.func_175625_s(pos);
        if (tileEntity instanceof TileEntityClusterFarm)
        {
            TileEntityClusterFarm farm = (TileEntityClusterFarm) tileEntity;
            if (!world.field_72995_K)
                farm.assembleMultiblock();
        }
    }

    @Override
    public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ)
    {
        if (world.field_72995_K) // the server opens the GUI; the client just swallows the click
            return true;
        // A FakePlayer extends EntityPlayerMP, so the instanceof check alone would let one open
        // the GUI -- exclude it explicitly.
        if (player instanceof FakePlayer)
            return true;
        // A FakePlayer has already returned above, so only real server players reach the GUI.
        if (player instanceof EntityPlayerMP)
        {
            TileEntity tileEntity = world.func_175625_s(pos);
            if (tileEntity instanceof TileEntityClusterFarm)
                player.openGui(TinyMobFarm.MODID, GuiHandler.CLUSTER_FARM, world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
        }
        // Returning true in every branch marks the click as handled, even when no GUI opens.
        return true;
    }

    @Override
    public void func_180663_b(World world, BlockPos pos, IBlockState state)
    {
        // Drops and disassembly run before super, because super can remove the tile entity that
        // holds the inventory.
        if (!world.field_72995_K)
        {
            TileEntity tileEntity = world.func_175625_s(pos);
            if (tileEntity instanceof TileEntityClusterFarm)
            {
                TileEntityClusterFarm farm = (TileEntityClusterFarm) tileEntity;
                ItemStackHandler inventory = farm.getInventory();
                for (int slot = 0; slot < inventory.getSlots(); slot++)
                {
                    ItemStack drop = inventory.getStackInSlot(slot);
                    // Each non-empty slot is spawned at the block's horizontal center and 0.3
                    // above its base; empty slots are skipped.
                    if (!drop.func_190926_b())
                        InventoryHelper.func_180173_a(world, pos.func_177958_n() + .5, pos.func_177956_o() + .3, pos.func_177952_p() + .5, drop);
                }
                // Disassembly comes after the drops, so the proxies see a master that is already
                // disassembling and do not break it a second time.
                farm.disassembleMultiblock();
            }
        }
        super.func_180663_b(world, pos, state);
    }

    @Override
    public int func_176201_c(IBlockState state)
    {
        // Metadata is the EnumFacing index, so only the horizontal values 2 to 5 are ever stored.
        return state.func_177229_b(FACING).func_176745_a();
    }

    @Override
    public IBlockState func_176203_a(int meta)
    {
        // Any int maps to some EnumFacing; metadata 0 or 1 gives DOWN or UP, which FACING cannot
        // hold, so NORTH is used. For example, 1 yields NORTH and 5 stays EAST.
        EnumFacing facing = EnumFacing.func_82600_a(meta);
        if (facing.func_176740_k() == EnumFacing.Axis.Y)
            facing = EnumFacing.NORTH;
        return func_176223_P().func_177226_a(FACING, facing);
    }

    @Override
    public boolean hasTileEntity(IBlockState state)
    {
        return true;
    }

    @Override
    public TileEntity createTileEntity(World world, IBlockState state)
    {
        return new TileEntityClusterFarm();
    }

    @Override
    public AxisAlignedBB func_180646_a(IBlockState blockState, IBlockAccess worldIn, BlockPos pos)
    {
        // The box spans x and z from -1 to 2 and y from 0 to 8, a 3×8×3 column with the master at
        // its bottom center, and the same box is used for collision.
        return MULTIBLOCK_BB;
    }

    @Override
    public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos)
    {
        return MULTIBLOCK_BB;
    }

    @Override
    public boolean func_149662_c(IBlockState state)
    {
        // The block does not fill its cell visually, so it reports itself as not opaque and not a
        // full cube.
        return false;
    }

    @Override
    public boolean isNormalCube(IBlockState state, IBlockAccess world, BlockPos pos)
    {
        return false;
    }

    @Override
    public boolean func_149730_j(IBlockState state)
    {
        return false;
    }

    @Override
    public boolean func_149686_d(IBlockState state)
    {
        return false;
    }

    @Override
    public int func_149717_k(IBlockState state)
    {
        // A light opacity of 0 lets light pass through the master's cell.
        return 0;
    }

    @Override
    public BlockFaceShape func_193383_a(IBlockAccess worldIn, IBlockState state, BlockPos pos, EnumFacing face)
    {
        // UNDEFINED faces keep other blocks from attaching to the master's sides.
        return BlockFaceShape.UNDEFINED;
    }
}

/*
 * Defines the single-lasso farm block. It stores a horizontal facing in metadata and sets that
 * facing from the placer. On the server it moves a captured lasso between the player's hand and
 * its TileEntityMobFarm, and it drops a held lasso when the block is removed.
 */
package cn.sydetia.tinymobfarm.common.block;

import cn.sydetia.tinymobfarm.common.TinyMobFarm;
import cn.sydetia.tinymobfarm.common.item.ItemLassoBase;
import cn.sydetia.tinymobfarm.common.tileentity.TileEntityMobFarm;
import cn.sydetia.tinymobfarm.core.util.NBTHelper;

import net.minecraft.block.Block;
import net.minecraft.block.BlockHorizontal;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyDirection;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.InventoryHelper;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * Single-lasso mob farm: right-click with a filled lasso puts it in, with an empty hand takes it back.
 */
public class BlockMobFarm extends Block
{
    /**
     * Only horizontal values are allowed; metadata decoding depends on this.
     */
    public static final PropertyDirection FACING = BlockHorizontal.field_185512_D;
    public static final String REGISTRY_NAME = "mob_farm";

    public BlockMobFarm()
    {
        super(Material.field_151573_f);
        func_149711_c(5.0F);
        setHarvestLevel("pickaxe", 0);
        func_149752_b(300.0F);
        setRegistryName(REGISTRY_NAME);
        func_149663_c(getRegistryName().toString());
        func_149647_a(TinyMobFarm.creativeTabTinyMobFarm);
        // The default state faces NORTH.
        func_180632_j(func_176223_P().func_177226_a(FACING, EnumFacing.NORTH));
    }

    @Override
    public IBlockState func_180642_a(World worldIn, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer)
    {
        // The front looks back at the player, as the cluster farm's does.
        return func_176223_P().func_177226_a(FACING, placer.func_174811_aO().func_176734_d());
    }

    @Override
    protected BlockStateContainer func_180661_e()
    {
        return new BlockStateContainer(this, new IProperty[] { FACING });
    }

    @Override
    public int func_176201_c(IBlockState state)
    {
        // The metadata is the facing's index, so only the horizontal indices are ever written.
        return state.func_177229_b(FACING).func_176745_a();
    }

    @Override
    public IBlockState func_176203_a(int meta)
    {
        // Indices that decode to a vertical direction fall back to NORTH, because FACING rejects
        // vertical values.
        EnumFacing facing = EnumFacing.func_82600_a(meta);
        if (facing.func_176740_k() == EnumFacing.Axis.Y)
            facing = EnumFacing.NORTH;
        return func_176223_P().func_177226_a(FACING, facing);
    }

    @Override
    public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ)
    {
        // The client reports success without acting; the server makes the change and syncs it
        // through the tile.
        if (world.field_72995_K)
            return true;
        TileEntity tileEntity = world.func_175625_s(pos);
        // Returning false leaves the click unhandled when the tile is missing or of another type.
        if (!(tileEntity instanceof TileEntityMobFarm))
            return false;
        TileEntityMobFarm farm = (TileEntityMobFarm) tileEntity;
        ItemStack held = player.func_184586_b(hand);
        // A lasso goes in only when the farm is empty and the held item is a lasso with a captured
        // mob. An empty lasso is refused.
        if (farm.getLasso().func_190926_b() && held.func_77973_b() instanceof ItemLassoBase && NBTHelper.hasMob(held))
        {
            // One lasso is split off the held stack, so a stack of several shrinks by one and the
            // farm holds exactly one.
            farm.setLasso(held.func_77979_a(1));
        }
        else if (!farm.getLasso().func_190926_b() && held.func_190926_b())
        {
            player.func_184611_a(hand, farm.getLasso());
            farm.setLasso(ItemStack.field_190927_a);
        }
        // Every server path that found the tile consumes the click, even when nothing moved.
        return true;
    }

    @Override
    public void func_180663_b(World world, BlockPos pos, IBlockState state)
    {
        TileEntity tileEntity = world.func_175625_s(pos);
        // The lasso is dropped before the super call, while the tile can still be read, at the
        // block centre and 0.3 up.
        if (!world.field_72995_K && tileEntity instanceof TileEntityMobFarm && !((TileEntityMobFarm) tileEntity).getLasso().func_190926_b())
            InventoryHelper.func_180173_a(world, pos.func_177958_n() + .5, pos.func_177956_o() + .3, pos.func_177952_p() + .5, ((TileEntityMobFarm) tileEntity).getLasso());
        super.func_180663_b(world, pos, state);
    }

    @Override
    public boolean hasTileEntity(IBlockState state)
    {
        // Every state of this block carries a TileEntityMobFarm.
        return true;
    }

    @Override
    public TileEntity createTileEntity(World world, IBlockState state)
    {
        return new TileEntityMobFarm();
    }

    @Override
    public boolean func_149662_c(IBlockState state)
    {
        return false;
    }
}

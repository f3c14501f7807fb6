/*
 * Runs the single-lasso farm. On the server, every CYCLE_TICKS ticks while the lasso holds a mob,
 * it rolls that mob's loot once, wears the lasso by one, then saves and pushes its state to
 * clients. On the client it rebuilds a model of the captured mob after new data arrives. The
 * update packet and the update tag both carry the full save data, so every read, whether from disk
 * or from the network, goes through func_145839_a.
 */
package cn.sydetia.tinymobfarm.common.tileentity;

import cn.sydetia.tinymobfarm.common.block.BlockMobFarm;
import cn.sydetia.tinymobfarm.common.item.ItemLassoBase;
import cn.sydetia.tinymobfarm.core.util.EntityHelper;
import cn.sydetia.tinymobfarm.core.util.NBTHelper;

import javax.annotation.Nullable;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;
import net.minecraft.entity.EntityLiving;
import net.minecraft.inventory.InventoryHelper;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.SPacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ITickable;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraft.world.storage.loot.LootContext;
import net.minecraft.world.storage.loot.LootTable;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemHandlerHelper;

/**
 * Single-lasso farm: each cycle yields the mob's loot like one cluster farm lasso, and wears a
 * lasso that has durability by one.
 */
public class TileEntityMobFarm extends TileEntity implements ITickable {

    /**
     * One cycle lasts 80 ticks.
     */
    private static final int CYCLE_TICKS = 80;

    private ItemStack lasso = ItemStack.field_190927_a;
    private int currProgress;
    /**
     * This is set by every NBT read and consumed on the next tick. On the client it triggers a
     * model rebuild; on the server it is simply cleared.
     */
    private boolean shouldUpdate;

    @SideOnly(Side.CLIENT)
    private EntityLiving model;
    @SideOnly(Side.CLIENT)
    private int listOffset;

    @Override
    public void func_73660_a() {
        if (shouldUpdate) {
            if (field_145850_b.field_72995_K) updateModel();
            shouldUpdate = false;
        }
        // Progress advances only on the server and only while the lasso holds a mob. Starting from
        // 79, the increment reaches 80, which is not below CYCLE_TICKS, so loot is produced on
        // every 80th tick.
        if (field_145850_b.field_72995_K || !NBTHelper.hasMob(lasso) || ++currProgress < CYCLE_TICKS) return;
        currProgress = 0;
        produceLoot(field_145850_b, field_174879_c, lasso, 1);
        // When the damage call reports that the lasso broke, the slot is emptied and later ticks
        // stop at the hasMob check.
        if (lasso.func_96631_a(1, field_145850_b.field_73012_v, null)) {
            lasso = ItemStack.field_190927_a;
        }
        // Each cycle changes progress and possibly the lasso, so the state is saved and resent.
        saveAndSync();
    }

    /**
     * Rolls the loot table of the lasso's mob {@code rolls} times into the item handler below
     * {@code pos}; what does not fit, or all of it when there is none, drops at {@code pos}.
     */
    public static void produceLoot(World world, BlockPos pos, ItemStack lasso, int rolls) {
        // Stacks that are not lassos, or lassos with no captured mob, produce nothing.
        if (!(lasso.func_77973_b() instanceof ItemLassoBase) || !NBTHelper.hasMob(lasso)) return;
        // A fresh entity is built from the stored mob data only to look up its loot table and to
        // serve as the looted entity.
        Entity mob = EntityList.func_75615_a(NBTHelper.getBaseTag(lasso).func_74775_l("mobData"), world);
        if (!(mob instanceof EntityLiving)) return;
        ResourceLocation lootTable = EntityHelper.getLootTable((EntityLiving) mob);
        if (lootTable == null) return;

        LootTable table = world.func_184146_ak().func_186521_a(lootTable);
        // The cast requires a server world; func_73660_a calls this only when the world is not
        // remote.
        LootContext context = new LootContext.Builder((WorldServer) world).func_186472_a(mob).func_186471_a();
        TileEntity below = world.func_175625_s(pos.func_177977_b());
        // Output goes to an item handler exposed on the UP side of the tile directly below. When
        // there is none, everything is dropped.
        IItemHandler output = below != null && below.hasCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, EnumFacing.UP)
                ? below.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, EnumFacing.UP) : null;
        // With rolls 0, no loot is produced, though the mob is still built.
        for (int roll = 0; roll < rolls; roll++) {
            for (ItemStack drop : table.func_186462_a(world.field_73012_v, context)) {
                // Insertion returns the remainder, so a full inventory below leaves part or all of
                // the drop to fall at the block.
                if (output != null) drop = ItemHandlerHelper.insertItemStacked(output, drop, false);
                if (!drop.func_190926_b())
                    InventoryHelper.func_180173_a(world, pos.func_177958_n() + .5, pos.func_177956_o() + .3, pos.func_177952_p() + .5, drop);
            }
        }
    }

    public ItemStack getLasso() {
        return lasso;
    }

    /**
     * Resetting progress gives a newly inserted lasso a full 80-tick cycle.
     */
    public void setLasso(ItemStack lasso) {
        this.lasso = lasso;
        this.currProgress = 0;
        saveAndSync();
    }

    @SideOnly(Side.CLIENT)
    private void updateModel() {
        // Yields null when the lasso holds no mob or the stored data builds something other than
        // an EntityLiving.
        Entity spawned = NBTHelper.hasMob(lasso) ? EntityList.func_75615_a(NBTHelper.getBaseTag(lasso).func_74775_l("mobData"), field_145850_b) : null;
        model = spawned instanceof EntityLiving ? (EntityLiving) spawned : null;
    }

    @SideOnly(Side.CLIENT)
    public EntityLiving getModel() {
        return model;
    }

    public EnumFacing getModelFacing() {
        IBlockState state = field_145850_b.func_180495_p(field_174879_c);
        // When the block at this position is no longer a BlockMobFarm, NORTH is used instead of
        // reading a property the state lacks.
        return state.func_177230_c() instanceof BlockMobFarm ? state.func_177229_b(BlockMobFarm.FACING) : EnumFacing.NORTH;
    }

    @SideOnly(Side.CLIENT)
    public int getListOffset() {
        return listOffset;
    }

    @SideOnly(Side.CLIENT)
    public void setListOffset(int listOffset) {
        this.listOffset = listOffset;
    }

    private void saveAndSync() {
        IBlockState state = field_145850_b.func_180495_p(field_174879_c);
        // The same state is passed as old and new with flag value 3, then the tile is marked for
        // saving.
        field_145850_b.func_184138_a(field_174879_c, state, state, 3);
        func_70296_d();
    }

    @Override
    public void func_145839_a(NBTTagCompound compound) {
        super.func_145839_a(compound);
        this.currProgress = compound.func_74762_e("currProgress");
        this.lasso = new ItemStack(compound.func_74775_l("lasso"));
        // This also runs for packets and update tags, so clients rebuild the model after every
        // sync.
        this.shouldUpdate = true;
    }

    @Override
    public NBTTagCompound func_189515_b(NBTTagCompound compound) {
        compound.func_74768_a("currProgress", this.currProgress);
        compound.func_74782_a("lasso", this.lasso.func_77955_b(new NBTTagCompound()));
        return super.func_189515_b(compound);
    }

    @Nullable
    @Override
    public SPacketUpdateTileEntity func_189518_D_() {
        // The packet carries the whole save tag.
        return new SPacketUpdateTileEntity(this.field_174879_c, 0, func_189517_E_());
    }

    @Override
    public void onDataPacket(NetworkManager net, SPacketUpdateTileEntity packet) {
        func_145839_a(packet.func_148857_g());
    }

    @Override
    public NBTTagCompound func_189517_E_() {
        return func_189515_b(new NBTTagCompound());
    }

    @Override
    public void handleUpdateTag(NBTTagCompound tag) {
        func_145839_a(tag);
    }

    @Override
    public boolean shouldRefresh(World world, BlockPos pos, IBlockState oldState, IBlockState newState) {
        // The tile survives state changes of the same block, such as a new facing, and is replaced
        // only when the block itself changes.
        return oldState.func_177230_c() != newState.func_177230_c();
    }
}

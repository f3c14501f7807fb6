/*
 * Stores, on each proxy block, the absolute position of the cluster farm master and carries it
 * through saves and client syncs. setMasterPos records the position, marks the tile dirty and, on
 * the server, sends a block update so clients learn the value. The position is stored under three
 * int keys and is null when none has been set.
 */
package cn.sydetia.tinymobfarm.common.tileentity;

import javax.annotation.Nullable;

import net.minecraft.block.state.IBlockState;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.SPacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;

/**
 * Tile entity of each proxy block in the cluster farm footprint.
 * Holds a single BlockPos field — the absolute position of the master
 * TileEntityClusterFarm — which is set through {@code setMasterPos} at
 * assemble time.
 */
public class TileEntityClusterFarmProxy extends TileEntity {

    private static final String MASTER_X = "masterX";
    private static final String MASTER_Y = "masterY";
    private static final String MASTER_Z = "masterZ";

    @Nullable
    private BlockPos masterPos;

    public void setMasterPos(BlockPos pos) {
        this.masterPos = pos;
        this.func_70296_d();
        // The block-update notification runs only on the server; on a client the value is set
        // locally and nothing is sent.
        if (field_145850_b != null && !field_145850_b.field_72995_K) {
            IBlockState state = field_145850_b.func_180495_p(this.field_174879_c);
            field_145850_b.func_184138_a(this.field_174879_c, state, state, 3);
        }
    }

    @Nullable
    public BlockPos getMasterPos() {
        return this.masterPos;
    }

    @Override
    public void func_145839_a(NBTTagCompound compound) {
        super.func_145839_a(compound);
        // Only the x key is checked: a tag holding it yields a position, with missing y or z read
        // as 0, and a tag without it resets the position to null.
        if (compound.func_74764_b(MASTER_X)) {
            this.masterPos = new BlockPos(
                    compound.func_74762_e(MASTER_X),
                    compound.func_74762_e(MASTER_Y),
                    compound.func_74762_e(MASTER_Z));
        } else {
            this.masterPos = null;
        }
    }

    @Override
    public NBTTagCompound func_189515_b(NBTTagCompound compound) {
        super.func_189515_b(compound);
        // With no master, none of the three keys is written, so a reload or sync gives null again.
        if (this.masterPos != null) {
            compound.func_74768_a(MASTER_X, this.masterPos.func_177958_n());
            compound.func_74768_a(MASTER_Y, this.masterPos.func_177956_o());
            compound.func_74768_a(MASTER_Z, this.masterPos.func_177952_p());
        }
        return compound;
    }

    @Override
    public NBTTagCompound func_189517_E_() {
        return func_189515_b(new NBTTagCompound());
    }

    @Override
    public void handleUpdateTag(NBTTagCompound tag) {
        // The initial sync and the later packets both go through the NBT reader, so the client's
        // position always matches the last server tag.
        func_145839_a(tag);
    }

    @Nullable
    @Override
    public SPacketUpdateTileEntity func_189518_D_() {
        return new SPacketUpdateTileEntity(this.field_174879_c, 0, func_189517_E_());
    }

    @Override
    public void onDataPacket(NetworkManager net, SPacketUpdateTileEntity pkt) {
        func_145839_a(pkt.func_148857_g());
    }
}

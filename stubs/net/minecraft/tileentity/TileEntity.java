// Stand-in for Minecraft 1.12.2's TileEntity (the game): block data with world and position.
package net.minecraft.tileentity;

import net.minecraft.block.state.IBlockState;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.SPacketUpdateTileEntity;
import net.minecraft.util.*;
import net.minecraft.util.math.*;
import net.minecraft.world.World;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.fml.common.registry.GameRegistry;

public abstract class TileEntity {
    protected World field_145850_b;
    protected BlockPos field_174879_c = new BlockPos(0, 0, 0);
    protected boolean field_145846_f;

    public World func_145831_w() { return field_145850_b; }
    public void func_145834_a(World w) { field_145850_b = w; }
    public BlockPos func_174877_v() { return field_174879_c; }
    public void func_174878_a(BlockPos p) { field_174879_c = p; }
    public boolean func_145837_r() { return field_145846_f; }
    public void func_145843_s() { field_145846_f = true; }
    public void func_70296_d() { if (field_145850_b != null) field_145850_b.func_175646_b(field_174879_c, this); }
    public void func_145839_a(NBTTagCompound c) { field_174879_c = new BlockPos(c.func_74762_e("x"), c.func_74762_e("y"), c.func_74762_e("z")); }
    public NBTTagCompound func_189515_b(NBTTagCompound c) {
        ResourceLocation id = GameRegistry.tileEntities.get(getClass());
        // A class with no registered id is saved without one here; the game throws instead.
        if (id != null) c.func_74778_a("id", id.toString());
        c.func_74768_a("x", field_174879_c.func_177958_n());
        c.func_74768_a("y", field_174879_c.func_177956_o());
        c.func_74768_a("z", field_174879_c.func_177952_p());
        return c;
    }
    public NBTTagCompound func_189517_E_() { return func_189515_b(new NBTTagCompound()); }
    public SPacketUpdateTileEntity func_189518_D_() { return null; }
    public void onDataPacket(NetworkManager net, SPacketUpdateTileEntity pkt) {}
    public void handleUpdateTag(NBTTagCompound c) { func_145839_a(c); }
    public boolean shouldRefresh(World w, BlockPos p, IBlockState old, IBlockState s) { return old.func_177230_c() != s.func_177230_c(); }
    public AxisAlignedBB getRenderBoundingBox() { return new AxisAlignedBB(field_174879_c, field_174879_c.func_177982_a(1, 1, 1)); }
    /**
     * Forge's default asks only attached capabilities and never calls getCapability, so a subclass
     * there must override both.
     */
    public boolean hasCapability(Capability<?> cap, EnumFacing f) { return getCapability(cap, f) != null; }
    public <T> T getCapability(Capability<T> cap, EnumFacing f) { return null; }
}

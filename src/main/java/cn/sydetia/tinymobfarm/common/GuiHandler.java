/*
 * Builds the server-side container and the client-side screen for GUI id CLUSTER_FARM from the
 * tile at the given coordinates. Both sides wrap the same kind of tile with the player's
 * inventory, so their slot lists match.
 */
package cn.sydetia.tinymobfarm.common;

import cn.sydetia.tinymobfarm.client.gui.ContainerClusterFarm;
import cn.sydetia.tinymobfarm.client.gui.GuiClusterFarm;
import cn.sydetia.tinymobfarm.common.tileentity.TileEntityClusterFarm;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.IGuiHandler;

/**
 * GUI id 2 is the cluster farm, opened at the master's position.
 */
public class GuiHandler implements IGuiHandler {

    public static final int CLUSTER_FARM = 2;

    @Override
    public Object getServerGuiElement(int id, EntityPlayer player, World world, int x, int y, int z) {
        TileEntity te = world.func_175625_s(new BlockPos(x, y, z));
        // For any other id, or when the position holds no TileEntityClusterFarm, null is returned
        // and no container is built.
        return id == CLUSTER_FARM && te instanceof TileEntityClusterFarm ? new ContainerClusterFarm(player.field_71071_by, (TileEntityClusterFarm) te) : null;
    }

    @Override
    public Object getClientGuiElement(int id, EntityPlayer player, World world, int x, int y, int z) {
        TileEntity te = world.func_175625_s(new BlockPos(x, y, z));
        // This mirrors the server check, so client and server agree on when the screen exists.
        return id == CLUSTER_FARM && te instanceof TileEntityClusterFarm ? new GuiClusterFarm(player.field_71071_by, (TileEntityClusterFarm) te) : null;
    }
}

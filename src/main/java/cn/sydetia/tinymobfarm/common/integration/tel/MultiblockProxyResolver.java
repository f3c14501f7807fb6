/*
 * Tells the tile entity limiter which block owns a cluster farm proxy, so the proxy can be counted
 * against that block. Any other tile entity gets null, meaning it is not treated as a proxy.
 */
package cn.sydetia.tinymobfarm.common.integration.tel;

import cn.sydetia.tinymobfarm.common.tileentity.TileEntityClusterFarmProxy;

import com.prototype.tileentitylimiter.managment.LimitProxyResolver;

import javax.annotation.Nullable;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public final class MultiblockProxyResolver implements LimitProxyResolver  {

    @Nullable
    @Override
    public BlockPos resolveCore(World world, BlockPos proxyPos, TileEntity proxyTE) {
        if (!(proxyTE instanceof TileEntityClusterFarmProxy)) {
            return null;
        }
        // The proxy's stored master position is handed back unchanged as the core position.
        return ((TileEntityClusterFarmProxy) proxyTE).getMasterPos();
    }
}

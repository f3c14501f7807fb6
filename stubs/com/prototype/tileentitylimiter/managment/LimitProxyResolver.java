// Stand-in for TileEntityLimiter's LimitProxyResolver: proxy tile -> core position.
package com.prototype.tileentitylimiter.managment;

import javax.annotation.Nullable;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public interface LimitProxyResolver {
    @Nullable
    BlockPos resolveCore(World world, BlockPos proxyPos, TileEntity proxyTE);
}

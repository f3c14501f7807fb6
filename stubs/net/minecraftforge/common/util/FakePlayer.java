// Stand-in for Forge 1.12.2's FakePlayer (the mod loader): a player that machines act as.
package net.minecraftforge.common.util;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.world.World;

public class FakePlayer extends EntityPlayerMP {
    public FakePlayer(World world) { super(world); }
}

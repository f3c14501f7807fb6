// Stand-in for Forge 1.12.2's IGuiHandler (the mod loader): makes containers and screens.
package net.minecraftforge.fml.common.network;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public interface IGuiHandler {
    Object getServerGuiElement(int id, EntityPlayer pl, World w, int x, int y, int z);
    Object getClientGuiElement(int id, EntityPlayer pl, World w, int x, int y, int z);
}

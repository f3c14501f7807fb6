// Stand-in for Minecraft 1.12.2's EntityLiving (the game): a mob, with its loot table.
package net.minecraft.entity;

import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

public abstract class EntityLiving extends EntityLivingBase {
    public EntityLiving(World w) { super(w); }
    protected ResourceLocation func_184647_J() { return null; }
}

// Stand-in for Minecraft 1.12.2's EntityLivingBase (the game): an entity with health.
package net.minecraft.entity;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public abstract class EntityLivingBase extends Entity {
    private float health;

    public EntityLivingBase(World w) {
        super(w);
        health = func_110138_aP();
    }
    public float func_110143_aJ() { return health; }
    public void func_70606_j(float h) { health = Math.max(0, Math.min(h, func_110138_aP())); }
    public float func_110138_aP() { return 20; }
    public boolean func_70089_S() { return super.func_70089_S() && health > 0; }
    protected void func_70037_a(NBTTagCompound c) {
        // Any tag type counts here; Minecraft requires a numeric Health tag.
        if (c.func_74764_b("Health")) func_70606_j(c.func_74760_g("Health"));
    }
    protected void func_70014_b(NBTTagCompound c) { c.func_74776_a("Health", health); }
}

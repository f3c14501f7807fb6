// Stand-in for Minecraft 1.12.2's EntityItem (the game): an item stack lying in the world.
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public class EntityItem extends Entity {
    private ItemStack item;

    public EntityItem(World w, double x, double y, double z, ItemStack s) {
        super(w);
        func_70105_a(0.25F, 0.25F);
        func_70012_b(x, y, z, 0, 0);
        item = s;
    }
    public ItemStack func_92059_d() { return item; }
    /**
     * An empty stack doesn't kill the entity here, unlike Minecraft.
     */
    protected void func_70037_a(NBTTagCompound c) { item = new ItemStack(c.func_74775_l("Item")); }
    protected void func_70014_b(NBTTagCompound c) { c.func_74782_a("Item", item.func_77955_b(new NBTTagCompound())); }
}

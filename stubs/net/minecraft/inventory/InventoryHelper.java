// Stand-in for Minecraft 1.12.2's InventoryHelper (the game): drops stacks into the world.
package net.minecraft.inventory;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class InventoryHelper {
    public static void func_180173_a(World world, double x, double y, double z, ItemStack stack) {
        world.func_72838_d(new EntityItem(world, x, y, z, stack.func_77979_a(stack.func_190916_E())));
    }
}

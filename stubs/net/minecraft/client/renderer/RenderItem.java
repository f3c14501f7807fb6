// Stand-in for Minecraft 1.12.2's RenderItem: z level; GUI item drawing is a no-op.
package net.minecraft.client.renderer;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;

public class RenderItem {
    public float field_77023_b;

    public void func_184391_a(EntityLivingBase entity, ItemStack stack, int x, int y) {}
}

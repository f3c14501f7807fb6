// Stand-in for Minecraft 1.12.2's Render: binds the entity texture, no-op draw.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

public abstract class Render<T extends Entity> {
    protected abstract ResourceLocation func_110775_a(T entity);

    public boolean func_180548_c(T entity) {
        ResourceLocation texture = func_110775_a(entity);
        if (texture == null) return false;
        Minecraft.func_71410_x().field_71446_o.func_110577_a(texture);
        return true;
    }

    /**
     * Draws nothing; the game's draws the entity's name tag.
     */
    public void func_76986_a(T entity, double x, double y, double z, float yaw, float partialTicks) {}
}

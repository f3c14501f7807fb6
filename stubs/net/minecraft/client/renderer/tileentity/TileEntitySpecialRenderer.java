// Stand-in for Minecraft 1.12.2's TileEntitySpecialRenderer: no-op.
package net.minecraft.client.renderer.tileentity;

import net.minecraft.tileentity.TileEntity;

public class TileEntitySpecialRenderer<T extends TileEntity> {
    /**
     * Draws nothing; Minecraft's base can draw a nameplate.
     */
    public void func_192841_a(T te, double x, double y, double z, float partialTicks, int destroyStage, float alpha) {}
    public boolean func_188185_a(T te) { return false; }
}

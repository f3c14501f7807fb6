package cn.sydetia.tinymobfarm.client.render;

import cn.sydetia.tinymobfarm.common.block.BlockMobFarm;
import cn.sydetia.tinymobfarm.common.tileentity.TileEntityMobFarm;
import cn.sydetia.tinymobfarm.core.util.NBTHelper;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.entity.Render;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.AxisAlignedBB;

/**
 * TESR for the mob farm. Renders the captured mob inside the tank; renders a Dragon NPC through
 * the dragon model instead.
 */
public class RenderMobFarm extends TileEntitySpecialRenderer<TileEntityMobFarm>
{
    /** Scale applied to the Dragon's model to keep it within the tank. */
    private static final double DRAGON_SCALE = 0.11;

    @Override
    public void func_192841_a(TileEntityMobFarm te, double x, double y, double z, float partialTicks, int destroyStage, float alpha)
    {
        // The Dragon path is checked first because it never uses te.getModel(), so it still
        // renders when the model is null.
        if (DragonFarmModel.matches(te.getLasso()))
        {
            renderDragon(te, x, y, z);
            return;
        }

        EntityLiving model = te.getModel();
        if (model == null)
            return;

        // The push is paired with the pop in finally, so the matrix stack stays balanced even if a
        // render call throws.
        GlStateManager.func_179094_E();
        try
        {
            // Scale so the largest dimension of the bounds (an NBT override, or else the mob's
            // own box) is 0.5, multiplied by the NBT render scale.
            NBTTagCompound base = NBTHelper.getBaseTag(te.getLasso());
            AxisAlignedBB bb = NBTHelper.getRenderBounds(base);
            if (bb == null) bb = model.func_174813_aQ();
            double maxDim = Math.max(Math.max(bb.field_72336_d - bb.field_72340_a,
                                              bb.field_72337_e - bb.field_72338_b),
                                     bb.field_72334_f - bb.field_72339_c);
            // A mob box 0.6 wide and 1.8 tall gives maxDim 1.8 and scale 0.5 / 1.8 ≈ 0.28, before
            // the NBT factor is applied.
            double scale = 0.5 / maxDim * NBTHelper.getRenderScale(base);
            double[] offset = NBTHelper.getRenderOffset(base);

            // This centres the model on the block horizontally and lifts it 0.125 off the floor.
            GlStateManager.func_179137_b(x + 0.5, y + 0.125, z + 0.5);
            // Turn with the model's facing.
            GlStateManager.func_179114_b(-te.getModelFacing().func_185119_l(), 0F, 1F, 0F);
            // Optional per-mob offset from NBT, applied before scaling.
            if (offset != null)
                GlStateManager.func_179137_b(offset[0], offset[1], offset[2]);
            // Scaling comes after every translation, so the position and the NBT offset stay in
            // block units and only the model shrinks.
            GlStateManager.func_179139_a(scale, scale, scale);

            // Bind the entity's texture before rendering the cached model.
            Render<Entity> entityRenderer = Minecraft.func_71410_x().func_175598_ae().func_78713_a(model);
            if (entityRenderer != null)
                entityRenderer.func_180548_c(model);

            // The list offset goes in and the returned value is stored back on every frame, so the
            // tile entity carries it between calls.
            te.setListOffset(MobModelCache.render(model, te.func_174877_v(), 0, te.getListOffset(), System.currentTimeMillis()));
        }
        finally
        {
            GlStateManager.func_179121_F();
        }
    }

    private void renderDragon(TileEntityMobFarm te, double x, double y, double z)
    {
        GlStateManager.func_179094_E();
        try
        {
            // Light at the farm block's own position.
            int light = te.func_145831_w().func_175626_b(te.func_174877_v(), 0);
            // The Dragon turns with the block state's FACING, not with te.getModelFacing() as the
            // normal path does.
            EnumFacing facing = te.func_145831_w().func_180495_p(te.func_174877_v()).func_177229_b(BlockMobFarm.FACING);
            // Centered in the tank, turned with the block.
            GlStateManager.func_179137_b(x + 0.5, y + 0.5, z + 0.5);
            GlStateManager.func_179114_b(-facing.func_185119_l(), 0F, 1F, 0F);
            // The Dragon path keeps the same list-offset round trip as the normal path.
            te.setListOffset(DragonFarmModel.get().renderCached(DRAGON_SCALE, light, te.func_174877_v(), 0,
                                                                te.getListOffset(), System.currentTimeMillis()));
        }
        finally
        {
            GlStateManager.func_179121_F();
        }
    }

}

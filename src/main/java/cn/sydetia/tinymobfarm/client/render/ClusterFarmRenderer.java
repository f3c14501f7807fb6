package cn.sydetia.tinymobfarm.client.render;

import cn.sydetia.tinymobfarm.common.tileentity.TileEntityClusterFarm;
import cn.sydetia.tinymobfarm.core.util.NBTHelper;

import net.minecraft.block.BlockHorizontal;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.entity.Render;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import software.bernie.geckolib3.renderers.geo.GeoBlockRenderer;

/**
 * The main renderer class for the farm tile entity.
 * Draws the shell each frame, followed by the mob of each occupied chamber. Each mob is wrapped in
 * its own pushMatrix/popMatrix so chambers don't affect each other.
 * Mob scaling: the bounding box's larger horizontal span and its height are compared with the chamber's
 * inner size (times a margin), the smaller ratio is taken, then further shrink factors are applied.
 */
@SideOnly(Side.CLIENT)
public class ClusterFarmRenderer extends GeoBlockRenderer<TileEntityClusterFarm> {

    /**
     * Eight chambers: 0-3 at x=-13, z=13; 4-7 mirrored at x=13, z=-13.
     * Each entry is { x, centerY, z } in model pixels (1/16 block).
     */
    private static final double[][] CHAMBER_CENTERS = {
        {-13, 16.5, 13}, {-13, 48.5, 13}, {-13, 80.5, 13}, {-13, 112.5, 13},
        { 13, 16.5, -13}, { 13, 48.5, -13}, { 13, 80.5, -13}, { 13, 112.5, -13},
    };

    // Inner width/depth of each chamber, in blocks.
    private static final double CHAMBER_W = 0.875;
    // Inner height of each chamber, in blocks.
    private static final double CHAMBER_H = 1.5625;
    // Fraction of the chamber's inner size a mob may occupy.
    private static final double MARGIN = 0.85;

    // Global shrink applied after fitting the mob to the chamber.
    private static final double MOB_SHRINK = 0.875;
    // Bounding-box volume at or below which TINY_SHRINK applies fully.
    private static final double TINY_VOLUME = 1.0;
    // Bounding-box volume at or above which no extra shrink applies; linear interpolation in between.
    private static final double FULL_SIZE_VOLUME = 2.0;
    // Extra shrink for small mobs.
    private static final double TINY_SHRINK = 0.5;

    // Model yaw in each chamber.
    private static final float[] CHAMBER_YAW =
        { 90F, 90F, 90F, 90F, 0F, 0F, 0F, 0F };

    // Extra yaw applied after the block facing rotation.
    private static final float MODEL_YAW_OFFSET = 90F;

    // Scale of the dragon model inside a chamber.
    private static final double DRAGON_CHAMBER_SCALE = 0.16;

    public ClusterFarmRenderer() {
        // The shell model is the same for every tile, so one model instance serves all farms.
        super(new ClusterFarmGeoModel());
    }

    @Override
    public boolean func_188185_a(TileEntityClusterFarm tile) { return true; }

    /**
     * Both chamber paths also call this, so mobs get the block facing plus the same 90° offset.
     */
    @Override
    protected void rotateBlock(EnumFacing facing) {
        super.rotateBlock(facing);
        GlStateManager.func_179114_b(MODEL_YAW_OFFSET, 0, 1, 0);
    }

    @Override
    public void func_192841_a(TileEntityClusterFarm tile, double x, double y, double z, float partialTicks, int destroyStage, float alpha) {
        // The shell is drawn first and the chamber contents go on top. The early return below
        // skips only the mobs.
        super.func_192841_a(tile, x, y, z, partialTicks, destroyStage, alpha);

        // Don't render mobs while the tile entity is invalid or has no world.
        if (tile.func_145837_r() || tile.func_145831_w() == null) return;

        // The facing is read once per frame and shared by all eight chambers.
        EnumFacing facing = getFacingFor(tile);

        // LASSO_SLOTS must match the lengths of CHAMBER_CENTERS and CHAMBER_YAW.
        for (int slot = 0; slot < TileEntityClusterFarm.LASSO_SLOTS; slot++) {
            // The dragon check comes first, so a matching lasso never reaches getModel.
            if (DragonFarmModel.matches(tile.getLasso(slot))) {
                // A matching slot is drawn with the dragon model instead of the captured entity.
                renderDragonInChamber(tile, slot, x, y, z, facing, CHAMBER_CENTERS[slot]);
            } else {
                EntityLiving model = tile.getModel(slot);
                // A null model means an empty chamber, which is skipped.
                if (model != null) renderMobInChamber(tile, slot, model, x, y, z, facing, CHAMBER_CENTERS[slot]);
            }
        }
    }

    /**
     * Draws the dragon model in the given chamber, using a cached display list.
     */
    private void renderDragonInChamber(TileEntityClusterFarm tile, int slot,
                                       double x, double y, double z,
                                       EnumFacing facing, double[] center) {
        // Popping in finally keeps the matrix stack balanced even if a draw throws.
        GlStateManager.func_179094_E();
        try {
            // World coordinates + small Y offset to prevent Z-fighting with shell (same as mob path)
            GlStateManager.func_179137_b(x, y, z);
            // The 0.01-block lift is in world units, applied before any rotation or scale.
            GlStateManager.func_179137_b(0, 0.01, 0);

            // Use block center (0.5, 0, 0.5) as rotation origin
            GlStateManager.func_179137_b(0.5, 0, 0.5);
            // Rotating after moving to the block center turns the chambers about the block's
            // middle rather than its corner.
            rotateBlock(facing);

            // Chamber local coordinates (pixels to blocks)
            GlStateManager.func_179137_b(center[0] / 16.0, center[1] / 16.0, center[2] / 16.0);

            // The chamber yaw is applied at the chamber center, so the model turns in place.
            GlStateManager.func_179114_b(CHAMBER_YAW[slot], 0, 1, 0);

            // Every chamber uses the light at the farm's own position.
            int light = tile.func_145831_w().func_175626_b(tile.func_174877_v(), 0);
            // The slot's stored hint lets the cache replay last frame's entry. It is written back
            // on the next line.
            int hint = DragonFarmModel.get()
                    .renderCached(DRAGON_CHAMBER_SCALE, light,
                            tile.func_174877_v(), slot, tile.getListOffset(slot),
                            System.currentTimeMillis());
            tile.setListOffset(slot, hint);
        } finally {
            GlStateManager.func_179121_F();
        }
    }

    private EnumFacing getFacingFor(TileEntityClusterFarm tile) {
        try {
            // A block state without the horizontal facing property throws, which falls back to
            // NORTH.
            return tile.func_145831_w().func_180495_p(tile.func_174877_v()).func_177229_b(BlockHorizontal.field_185512_D);
        } catch (IllegalArgumentException e) {
            // The block state has no facing property; fall back to north.
            return EnumFacing.NORTH;
        }
    }

    private void renderMobInChamber(TileEntityClusterFarm tile, int slot, EntityLiving model,
                                     double x, double y, double z,
                                     EnumFacing facing, double[] center) {
        GlStateManager.func_179094_E();
        try {
            // World coordinates + small Y offset to prevent Z-fighting
            GlStateManager.func_179137_b(x, y, z);
            GlStateManager.func_179137_b(0, 0.01, 0);

            // Use block center (0.5, 0, 0.5) as rotation origin.
            GlStateManager.func_179137_b(0.5, 0, 0.5);
            rotateBlock(facing);

            // Chamber local coordinates
            GlStateManager.func_179137_b(center[0] / 16.0, center[1] / 16.0, center[2] / 16.0);

            // The offset, bounds and scale below all come from the lasso in this slot.
            NBTTagCompound base = NBTHelper.getBaseTag(tile.getLasso(slot));

            double[] offset = NBTHelper.getRenderOffset(base);
            // Either value may be null. A null offset skips the extra translate and a null bounds
            // falls back to the entity box.
            AxisAlignedBB override = NBTHelper.getRenderBounds(base);

            AxisAlignedBB box = override != null ? override : model.func_174813_aQ();
            // Only the larger horizontal span counts, because the chamber is square (CHAMBER_W by
            // CHAMBER_W).
            double w = Math.max(box.field_72336_d - box.field_72340_a, box.field_72334_f - box.field_72339_c);

            double h = box.field_72337_e - box.field_72338_b;

            // Pick the smaller of the two ratios so all axes scale equally, without deformation
            double scale = Math.min(MARGIN * CHAMBER_W / Math.max(w, 0.001),
                    MARGIN * CHAMBER_H / Math.max(h, 0.001));
            scale *= MOB_SHRINK;

            // Small mobs are shrunk further, depending on their bounding-box volume.
            double volume = (box.field_72336_d - box.field_72340_a) * (box.field_72337_e - box.field_72338_b) * (box.field_72334_f - box.field_72339_c);
            double scaleMul;
            // A 0.6 x 1.8 x 0.6 box has a volume of 0.648, at most 1, so its scale halves. A volume
            // of 1.5 gives t = 0.5 and a factor of 0.75. Both ends are continuous.
            if (volume <= TINY_VOLUME) {
                scaleMul = TINY_SHRINK;
            } else if (volume >= FULL_SIZE_VOLUME) {
                scaleMul = 1.0;
            } else {
                double t = (volume - TINY_VOLUME) / (FULL_SIZE_VOLUME - TINY_VOLUME);
                scaleMul = TINY_SHRINK + t * (1.0 - TINY_SHRINK);
            }

            // Every scale factor must be multiplied in before the centering translate below, which
            // uses the final scale.
            scale *= scaleMul;
            // Per-lasso render scale stored in the NBT.
            scale *= NBTHelper.getRenderScale(base);

            // Center the scaled model vertically in the chamber.
            GlStateManager.func_179137_b(0, -(h * scale) / 2, 0);
            // The yaw comes after the vertical centering, so it spins the mob about its centered
            // axis.
            GlStateManager.func_179114_b(CHAMBER_YAW[slot], 0, 1, 0);

            // The offset is applied before the scale, so it is in chamber-rotated block units, not
            // scaled mob units.
            if (offset != null) GlStateManager.func_179137_b(offset[0], offset[1], offset[2]);
            GlStateManager.func_179139_a(scale, scale, scale);

            Render<Entity> renderer = Minecraft.func_71410_x().func_175598_ae().func_78713_a(model);
            // This binds the mob's texture before drawing. It is skipped if no renderer is
            // registered for the entity.
            if (renderer != null) renderer.func_180548_c(model);

            // Record or replay the mob's display list
            int hint = MobModelCache.render(model, tile.func_174877_v(), slot,
                    tile.getListOffset(slot), System.currentTimeMillis());
            tile.setListOffset(slot, hint);
        } finally {
            GlStateManager.func_179121_F();
        }
    }
}

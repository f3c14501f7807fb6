package cn.sydetia.tinymobfarm.client.render;

import cn.sydetia.tinymobfarm.core.util.NBTHelper;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.entity.EntityList;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.geo.render.built.GeoModel;
import software.bernie.geckolib3.model.provider.GeoModelProvider;
import software.bernie.geckolib3.renderers.geo.IGeoRenderer;

/**
 * Renders a CustomNPCs NPC named "Dragon" as the two-layer amethyst dragon GeckoLib model, both in
 * farm chambers and in JER's GUI. This class is a singleton.
 */
@SideOnly(Side.CLIENT)
public final class DragonFarmModel implements IGeoRenderer<IAnimatable> {

    // Target identification: entity ID plus the name "Dragon"
    private static final String TARGET_ID = "customnpcs:customnpc";
    /**
     * Matching is exact and case-sensitive.
     */
    private static final String TARGET_NAME = "Dragon";

    // The model center in model coordinates.
    private static final double MODEL_CENTER_X = 0.09;
    /**
     * render() shifts by MODEL_MIN_Y - MODEL_CENTER_Y after scaling. At chamber scale 0.16 that is
     * -2.35 × 0.16 = -0.376 blocks, which puts the model center on the chamber center.
     */
    private static final double MODEL_CENTER_Y = 2.35;
    private static final double MODEL_CENTER_Z = 0.05;
    private static final double MODEL_MIN_Y = 0.0;
    private static final float YAW_OFFSET = 180.0F;
    private static final double FORWARD_NUDGE = 0.125;
    /**
     * The GUI scale is separate from DRAGON_CHAMBER_SCALE (0.16), which the chamber path passes
     * in.
     */
    private static final double GUI_SCALE = 0.3;
    private static final float GUI_YAW = 180.0F;

    /**
     * This single instance holds the mutable `current` layer, so two dragon draws must not
     * interleave.
     */
    private static final DragonFarmModel INSTANCE = new DragonFarmModel();

    public static DragonFarmModel get() {
        return INSTANCE;
    }

    /**
     * Renders the dragon through {@link MobModelCache}, then unbinds the texture.
     *
     * @param scale             model scale
     * @param packedLight       combined light value
     * @param pos               the farm's BlockPos
     * @param slot              which slot
     * @param listOffset        the slot's stored list offset hint
     * @param currentTimeMillis current time, used for the cache entry's age
     * @return the updated list offset, to be stored back in the tile
     */
    public int renderCached(double scale, int packedLight, BlockPos pos, int slot, int listOffset,
                            long currentTimeMillis) {
        // The key is this singleton, so dragon entries are told apart only by position and slot.
        // The recorded list bakes in the scale and light from when it was recorded, and they
        // change only when the entry is recorded again.
        int offset = MobModelCache.render(this, () -> render(scale, packedLight), pos, slot, listOffset,
                currentTimeMillis);
        // Unbinding stops the next draw in the frame from inheriting the crystal texture.
        GlStateManager.func_179144_i(0);
        return offset;
    }

    /**
     * Value for JER's render hook: entity id, this class's name and the hook method name.
     */
    public static String jerHookImcValue() {
        // The format is "id|class|method". The last part must stay equal to the name of
        // tryRenderJer.
        return TARGET_ID + "|" + DragonFarmModel.class.getName() + "|tryRenderJer";
    }

    private final AmethystDragonGeoModel bodyLayer = new AmethystDragonGeoModel(1);
    private final AmethystDragonGeoModel crystalLayer = new AmethystDragonGeoModel(0);
    /**
     * This is null until the first layer is drawn, and it holds the last layer drawn afterwards.
     */
    private AmethystDragonGeoModel current;

    private DragonFarmModel() {
    }

    public static boolean matches(ItemStack lasso) {
        // The stack itself must not be null, because only emptiness is checked.
        if (lasso.func_190926_b() || !NBTHelper.hasMob(lasso)) return false;
        if (!TARGET_ID.equals(NBTHelper.getCapturedEntityId(lasso))) return false;
        // Reading a missing compound or string yields an empty value instead of throwing, so any
        // of the three name checks can fail quietly.
        NBTTagCompound mobData = NBTHelper.getBaseTag(lasso).func_74775_l("mobData");
        // The name may be stored in the mob data, the mob name or the display name
        return TARGET_NAME.equals(mobData.func_74779_i("Name"))
                || TARGET_NAME.equals(NBTHelper.getBaseTag(lasso).func_74779_i("mobName"))
                || TARGET_NAME.equals(NBTHelper.getBaseTag(lasso).func_74779_i("displayName"));
    }

    /**
     * Check if an entity is a Dragon CustomNPC (for JER hook).
     */
    public static boolean matchesEntity(EntityLivingBase entity) {
        if (entity == null) return false;
        ResourceLocation id = EntityList.func_191301_a(entity);
        // An entity with no registered id returns null and is rejected.
        if (id == null || !TARGET_ID.equals(id.toString())) return false;
        String name = entity.func_70005_c_();
        if (TARGET_NAME.equals(name)) return true;
        // Also check entity's custom name
        return TARGET_NAME.equals(entity.func_95999_t());
    }

    /**
     * JER hook: renders the dragon in place of the entity if it matches. Returns whether it rendered;
     * any failure is swallowed and reported as false.
     */
    public static boolean tryRenderJer(EntityLivingBase entity) {
        try {
            if (!matchesEntity(entity)) return false;
            // The packed light is fixed at full brightness (0xF000F0), because the GUI has no
            // world light to sample.
            get().renderGui(GUI_SCALE, 15728880);
            return true;
        } catch (Throwable t) {
            return false;
        }
    }

    public void render(double scale, int packedLight) {
        GlStateManager.func_179094_E();
        try {
            // The order is rotate, nudge, scale, then center. The 0.125 nudge is therefore in
            // rotated, unscaled block units.
            GlStateManager.func_179114_b(YAW_OFFSET, 0F, 1F, 0F);
            GlStateManager.func_179137_b(0.0, 0.0, FORWARD_NUDGE);
            GlStateManager.func_179139_a(scale, scale, scale);
            // Move the model center to the origin
            GlStateManager.func_179137_b(-MODEL_CENTER_X, MODEL_MIN_Y - MODEL_CENTER_Y,
                    -MODEL_CENTER_Z);

            drawLayers(packedLight);
        } finally {
            GlStateManager.func_179121_F();
        }
    }

    public void renderGui(double scale, int packedLight) {
        GlStateManager.func_179094_E();
        try {
            // Unlike render(), the GUI path has no forward nudge and lifts nothing, because
            // MODEL_MIN_Y is 0.
            GlStateManager.func_179114_b(GUI_YAW, 0F, 1F, 0F);
            GlStateManager.func_179139_a(scale, scale, scale);
            // Center horizontally, keep the model's feet at the origin
            GlStateManager.func_179137_b(-MODEL_CENTER_X, -MODEL_MIN_Y,
                    -MODEL_CENTER_Z);
            drawLayers(packedLight);
        } finally {
            GlStateManager.func_179121_F();
        }
    }

    /**
     * Draws the body layer, then the crystal layer, with a known color/texture/alpha/blend state.
     */
    private void drawLayers(int packedLight) {
        // Reset tint explicitly before drawing.
        GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
        // This turns textures and alpha test on and blend off, so the layers draw the same
        // whatever the caller left set.
        GlStateManager.func_179098_w();
        GlStateManager.func_179141_d();
        GlStateManager.func_179084_k();
        // The body is drawn before the crystal layer, so the crystals draw over it.
        renderLayer(bodyLayer, packedLight);
        renderLayer(crystalLayer, packedLight);
        // The color is reset again so later draws don't inherit any tint left by the layers.
        GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
    }

    /**
     * Renders one layer in its initial pose with its own texture.
     */
    private void renderLayer(AmethystDragonGeoModel layer, int packedLight) {
        // Skip the layer if its model isn't loaded.
        GeoModel geo = layer.getModel(layer.getModelLocation(null));
        if (geo == null) return;
        GeoItemRenderHelper.resetToInitialPose(geo);
        // This must be set before render, because getGeoModelProvider and getTextureLocation read
        // it during the draw.
        current = layer;
        bindLayerTexture(layer);
        render(geo, null, 0.0F, packedLight, 1.0F, 1.0F, 1.0F, 1.0F);
    }

    private void bindLayerTexture(AmethystDragonGeoModel layer) {
        // Unbind any texture before binding the layer's own.
        GlStateManager.func_179144_i(0);
        Minecraft.func_71410_x().field_71446_o.func_110577_a(layer.getTextureLocation(null));
    }

    @Override
    public GeoModelProvider getGeoModelProvider() {
        // This returns null until a layer has been drawn.
        return current;
    }

    @Override
    public ResourceLocation getTextureLocation(IAnimatable instance) {
        return current.getTextureLocation(null);
    }

}

package cn.sydetia.tinymobfarm.client.render;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.model.AnimatedGeoModel;

/**
 * GeckoLib model for one layer of the Amethyst Dragon. The dragon is drawn as two stacked layers:
 * the body (layer 1) and the crystal layer (layer 0).
 *
 * <p>The {@code layer} parameter selects which model / texture pair to load. Each layer is rendered
 * separately so it gets its own texture bind.</p>
 */
@SideOnly(Side.CLIENT)
public class AmethystDragonGeoModel extends AnimatedGeoModel<IAnimatable> {

    /** Single animation file shared by both layers. */
    private static final ResourceLocation ANIMATION =
            new ResourceLocation("tinymobfarm", "animations/amethyst_dragon.animation.json");

    /** Model path for this layer. */
    private final ResourceLocation model;

    /** Texture path for this layer, returned by {@link #getTextureLocation}. */
    private final ResourceLocation texture;

    /**
     * Creates a model for the specified layer.
     *
     * @param layer 1 for the body, 0 for the crystal layer
     */
    public AmethystDragonGeoModel(int layer) {
        // The layer number goes straight into both paths, so layer 1 loads
        // "geo/amethyst_dragon_1.geo.json" and "textures/geo/amethyst_dragon_1.png". Any int is
        // accepted and nothing checks that the files exist.
        this.model = new ResourceLocation("tinymobfarm", "geo/amethyst_dragon_" + layer + ".geo.json");
        this.texture = new ResourceLocation("tinymobfarm",
                "textures/geo/amethyst_dragon_" + layer + ".png");
    }

    /** @see software.bernie.geckolib3.model.AnimatedGeoModel#getModelLocation */
    @Override
    public ResourceLocation getModelLocation(IAnimatable object) {
        // This is the same instance for every call and ignores the argument, so callers pass null.
        return model;
    }

    /** @see software.bernie.geckolib3.model.AnimatedGeoModel#getTextureLocation */
    @Override
    public ResourceLocation getTextureLocation(IAnimatable object) {
        return texture;
    }

    /** @see software.bernie.geckolib3.model.AnimatedGeoModel#getAnimationFileLocation */
    @Override
    public ResourceLocation getAnimationFileLocation(IAnimatable animatable) {
        // Both layers share one animation file, so their bone names must match what that file
        // expects.
        return ANIMATION;
    }
}

// Stand-in for GeckoLib 3's IGeoRenderer: walks the bone tree, draws nothing.
package software.bernie.geckolib3.renderers.geo;

import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.util.ResourceLocation;
import software.bernie.geckolib3.geo.render.built.GeoBone;
import software.bernie.geckolib3.geo.render.built.GeoModel;
import software.bernie.geckolib3.model.provider.GeoModelProvider;

/**
 * Unlike GeckoLib, render only pushes and pops the matrix per bone, drawing no cubes and applying
 * no bone transforms.
 */
public interface IGeoRenderer<T> {
    GeoModelProvider getGeoModelProvider();

    ResourceLocation getTextureLocation(T instance);

    default void render(GeoModel model, T animatable, float partialTicks, float red, float green, float blue, float alpha) {
        for (GeoBone bone : model.topLevelBones) renderRecursively(bone);
    }

    default void render(GeoModel model, T animatable, float partialTicks, float packedLight, float red, float green, float blue, float alpha) {
        render(model, animatable, partialTicks, red, green, blue, alpha);
    }

    default void renderRecursively(GeoBone bone) {
        GlStateManager.func_179094_E();
        for (GeoBone child : bone.childBones) renderRecursively(child);
        GlStateManager.func_179121_F();
    }
}

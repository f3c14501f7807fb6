package cn.sydetia.tinymobfarm.client.render;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.tileentity.TileEntityItemStackRenderer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.geo.render.built.GeoModel;
import software.bernie.geckolib3.model.provider.GeoModelProvider;
import software.bernie.geckolib3.renderers.geo.IGeoRenderer;

/**
 * ItemStackRenderer for the Cluster Mob Farm item. Renders only the farm shell in its initial pose,
 * with no mobs.
 */
@SideOnly(Side.CLIENT)
public class ClusterFarmItemRenderer extends TileEntityItemStackRenderer implements IGeoRenderer<IAnimatable> {

    private final ClusterFarmGeoModel model = new ClusterFarmGeoModel();

    @Override
    public void func_179022_a(ItemStack stack) {
        // The model location does not depend on the argument, so null is enough here.
        GeoModel geoModel = model.getModel(model.getModelLocation(null));
        // Draw nothing until the model is loaded.
        if (geoModel == null) return;

        // Clears bone values left by an earlier render, so the item always shows the initial pose.
        GeoItemRenderHelper.resetToInitialPose(geoModel);

        // This is popped at the end of the method. The translate below runs after the 0.1 scale,
        // so (5, 1, 5) moves the model by 0.5, 0.1 and 0.5 blocks.
        GlStateManager.func_179094_E();
        // Shrink the model so it fits the item space.
        GlStateManager.func_179152_a(0.1F, 0.1F, 0.1F);
        // Offset so the model is centered.
        GlStateManager.func_179109_b(5, 1, 5);
        // The texture must be bound before render, because render draws with whatever texture is
        // current.
        Minecraft.func_71410_x().field_71446_o.func_110577_a(getTextureLocation(null));

        // No animatable; white, fully opaque tint.
        this.render(geoModel, null, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f);
        GlStateManager.func_179121_F();
    }

    @Override
    public GeoModelProvider getGeoModelProvider() {
        return model;
    }

    @Override
    public ResourceLocation getTextureLocation(IAnimatable instance) {
        return model.getTextureLocation(null);
    }

}

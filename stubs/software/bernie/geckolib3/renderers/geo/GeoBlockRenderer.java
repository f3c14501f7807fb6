// Stand-in for GeckoLib 3's GeoBlockRenderer: runs animation predicates, rotates, draws nothing.
package software.bernie.geckolib3.renderers.geo;

import java.util.Objects;
import net.minecraft.block.BlockHorizontal;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.geo.render.built.GeoModel;
import software.bernie.geckolib3.model.AnimatedGeoModel;
import software.bernie.geckolib3.model.provider.GeoModelProvider;

/**
 * Unlike GeckoLib, this ignores x, y, z, alpha and destroyStage, binds no texture and draws
 * nothing.
 */
public class GeoBlockRenderer<T extends TileEntity & IAnimatable> extends TileEntitySpecialRenderer<T> implements IGeoRenderer<T> {
    private final AnimatedGeoModel<T> modelProvider;

    public GeoBlockRenderer(AnimatedGeoModel<T> modelProvider) { this.modelProvider = modelProvider; }

    public void func_192841_a(T tile, double x, double y, double z, float partialTicks, int destroyStage, float alpha) {
        GeoModel model = modelProvider.getModel(modelProvider.getModelLocation(tile));
        modelProvider.setLivingAnimations(tile, Objects.hashCode(tile.func_174877_v()));
        EnumFacing facing = EnumFacing.NORTH;
        World world = tile.func_145831_w();
        if (world != null) {
            try {
                facing = world.func_180495_p(tile.func_174877_v()).func_177229_b(BlockHorizontal.field_185512_D);
            } catch (IllegalArgumentException e) {
            }
        }
        GlStateManager.func_179094_E();
        rotateBlock(facing);
        if (model != null) render(model, tile, partialTicks, 1, 1, 1, 1);
        GlStateManager.func_179121_F();
    }

    protected void rotateBlock(EnumFacing facing) { GlStateManager.func_179114_b(180 - facing.func_185119_l(), 0, 1, 0); }
    public GeoModelProvider getGeoModelProvider() { return modelProvider; }
    public ResourceLocation getTextureLocation(T instance) { return modelProvider.getTextureLocation(instance); }
}

/*
 * Supplies the GeckoLib model, texture and animation paths for the cluster mob farm, ignoring
 * which tile is passed, so every farm shares one set of assets.
 */
package cn.sydetia.tinymobfarm.client.render;

import cn.sydetia.tinymobfarm.common.tileentity.TileEntityClusterFarm;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import software.bernie.geckolib3.model.AnimatedGeoModel;

/**
 * GeckoLib model for the Cluster Mob Farm, supplying the .geo.json model, its animation and texture.
 */
@SideOnly(Side.CLIENT)
public class ClusterFarmGeoModel extends AnimatedGeoModel<TileEntityClusterFarm> {

    @Override
    public ResourceLocation getModelLocation(TileEntityClusterFarm object) {
        // A new ResourceLocation is built on each call. The argument is unused, so the null that
        // the item renderer passes works too.
        return new ResourceLocation("tinymobfarm", "geo/cluster_mob_farm.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(TileEntityClusterFarm object) {
        // The item renderer binds this texture itself, through getTextureLocation(null), before
        // drawing the shell.
        return new ResourceLocation("tinymobfarm", "textures/geo/cluster_mob_farm.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(TileEntityClusterFarm animatable) {
        return new ResourceLocation("tinymobfarm", "animations/cluster_mob_farm.animation.json");
    }
}

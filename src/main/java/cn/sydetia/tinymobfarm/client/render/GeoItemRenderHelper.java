package cn.sydetia.tinymobfarm.client.render;

import software.bernie.geckolib3.core.snapshot.BoneSnapshot;
import software.bernie.geckolib3.geo.render.built.GeoBone;
import software.bernie.geckolib3.geo.render.built.GeoModel;

/**
 * Shared GeckoLib helpers for code paths that render a {@link GeoModel} directly rather than
 * through an animated renderer:
 * - {@link ClusterFarmItemRenderer}: the farm item
 * - {@link DragonFarmModel}: the dragon model
 */
final class GeoItemRenderHelper {

    private GeoItemRenderHelper() {
    }

    /**
     * Reset all bones in the model to their initial snapshot, removing any values left behind
     * by an earlier render. No-op if the model is null.
     */
    static void resetToInitialPose(GeoModel model) {
        // Only the top-level bones are walked here. Children are reached through the recursion in
        // resetBone.
        if (model == null) return;
        for (GeoBone bone : model.topLevelBones) {
            resetBone(bone);
        }
    }

    private static void resetBone(GeoBone bone) {
        BoneSnapshot snap = bone.getInitialSnapshot();
        // A bone with no snapshot keeps its current values, but its children are still reset.
        if (snap != null) {
            bone.setRotationX(snap.rotationValueX);
            bone.setRotationY(snap.rotationValueY);
            bone.setRotationZ(snap.rotationValueZ);
            bone.setPositionX(snap.positionOffsetX);
            bone.setPositionY(snap.positionOffsetY);
            bone.setPositionZ(snap.positionOffsetZ);
            bone.setScaleX(snap.scaleValueX);
            bone.setScaleY(snap.scaleValueY);
            bone.setScaleZ(snap.scaleValueZ);
        }
        // Each child is reset whether or not its parent had a snapshot.
        for (GeoBone child : bone.childBones) {
            resetBone(child);
        }
    }
}

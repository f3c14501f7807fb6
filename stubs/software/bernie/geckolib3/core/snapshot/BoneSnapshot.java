// Stand-in for GeckoLib 3's BoneSnapshot: a bone's values at one moment.
package software.bernie.geckolib3.core.snapshot;

import software.bernie.geckolib3.geo.render.built.GeoBone;

public class BoneSnapshot {
    public float rotationValueX, rotationValueY, rotationValueZ;
    public float positionOffsetX, positionOffsetY, positionOffsetZ;
    public float scaleValueX, scaleValueY, scaleValueZ;

    public BoneSnapshot(GeoBone bone) {
        rotationValueX = bone.getRotationX();
        rotationValueY = bone.getRotationY();
        rotationValueZ = bone.getRotationZ();
        positionOffsetX = bone.getPositionX();
        positionOffsetY = bone.getPositionY();
        positionOffsetZ = bone.getPositionZ();
        scaleValueX = bone.getScaleX();
        scaleValueY = bone.getScaleY();
        scaleValueZ = bone.getScaleZ();
    }
}

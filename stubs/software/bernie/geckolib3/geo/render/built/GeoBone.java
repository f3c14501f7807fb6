// Stand-in for GeckoLib 3's GeoBone: a bone with rotation, position, scale and children.
package software.bernie.geckolib3.geo.render.built;

import java.util.ArrayList;
import java.util.List;
import software.bernie.geckolib3.core.snapshot.BoneSnapshot;

public class GeoBone {
    public List<GeoBone> childBones = new ArrayList<>();
    public String name;
    private float rotX, rotY, rotZ, posX, posY, posZ, scaleX = 1, scaleY = 1, scaleZ = 1;
    private BoneSnapshot initialSnapshot;

    public void saveInitialSnapshot() { if (initialSnapshot == null) initialSnapshot = new BoneSnapshot(this); }
    public BoneSnapshot getInitialSnapshot() { return initialSnapshot; }
    public float getRotationX() { return rotX; }
    public float getRotationY() { return rotY; }
    public float getRotationZ() { return rotZ; }
    public float getPositionX() { return posX; }
    public float getPositionY() { return posY; }
    public float getPositionZ() { return posZ; }
    public float getScaleX() { return scaleX; }
    public float getScaleY() { return scaleY; }
    public float getScaleZ() { return scaleZ; }
    public void setRotationX(float v) { rotX = v; }
    public void setRotationY(float v) { rotY = v; }
    public void setRotationZ(float v) { rotZ = v; }
    public void setPositionX(float v) { posX = v; }
    public void setPositionY(float v) { posY = v; }
    public void setPositionZ(float v) { posZ = v; }
    public void setScaleX(float v) { scaleX = v; }
    public void setScaleY(float v) { scaleY = v; }
    public void setScaleZ(float v) { scaleZ = v; }
}

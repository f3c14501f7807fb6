// Stand-in for GeckoLib 3's RawAnimation: an animation name and whether it loops.
package software.bernie.geckolib3.core.builder;

public class RawAnimation {
    public String animationName;

    public RawAnimation(String animationName, Boolean loop) {
        this.animationName = animationName;
    }
}

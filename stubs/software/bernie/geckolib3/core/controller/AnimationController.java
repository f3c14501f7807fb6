// Stand-in for GeckoLib 3's AnimationController: a predicate and the animation it set.
package software.bernie.geckolib3.core.controller;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;

/**
 * Unlike GeckoLib, the animatable and transitionLengthTicks are ignored, and setAnimation only
 * stores the builder, with no transition.
 */
public class AnimationController<T extends IAnimatable> {
    private final String name;
    public final IAnimationPredicate<T> animationPredicate;
    private AnimationBuilder currentAnimationBuilder;

    public AnimationController(T animatable, String name, float transitionLengthTicks, IAnimationPredicate<T> animationPredicate) {
        this.name = name;
        this.animationPredicate = animationPredicate;
    }

    public String getName() { return name; }
    public void setAnimation(AnimationBuilder builder) { currentAnimationBuilder = builder; }
    public AnimationBuilder getCurrentAnimationBuilder() { return currentAnimationBuilder; }

    public interface IAnimationPredicate<P extends IAnimatable> {
        PlayState test(AnimationEvent<P> event);
    }
}

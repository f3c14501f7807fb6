// Stand-in for GeckoLib 3's AnimatedGeoModel: runs the animatable's controller predicates.
package software.bernie.geckolib3.model;

import java.util.Collections;
import net.minecraft.util.ResourceLocation;
import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.model.provider.GeoModelProvider;

/**
 * Unlike GeckoLib, setLivingAnimations only runs each controller's predicate with a zeroed event
 * and never changes a bone.
 */
public abstract class AnimatedGeoModel<T extends IAnimatable> extends GeoModelProvider<T> {
    public abstract ResourceLocation getAnimationFileLocation(T animatable);

    public void setLivingAnimations(T entity, Integer uniqueID) {
        AnimationEvent<T> event = new AnimationEvent<>(entity, 0, 0, 0, false, Collections.emptyList());
        for (AnimationController<T> c : entity.getFactory().getOrCreateAnimationData(uniqueID).getAnimationControllers().values()) {
            event.setController(c);
            c.animationPredicate.test(event);
        }
    }
}

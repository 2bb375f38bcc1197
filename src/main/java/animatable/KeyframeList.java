/*
 * Pairs a keyframe list with a factory, so holders such as ShapeStyle and KeyframeSource can turn
 * the same keyframes into animations when needed.
 */
package animatable;

import com.airbnb.lottie.value.Keyframe;

import java.util.List;
import java.util.function.Function;

import app.animation.BaseAnimation;

/**
 * Keyframes and the animation type that plays them.
 */
public final class KeyframeList<K, A> {

    public final List<Keyframe<K>> keyframes;
    private final Function<List<Keyframe<K>>, BaseAnimation<K, A>> factory;

    public KeyframeList(List<Keyframe<K>> keyframes, Function<List<Keyframe<K>>, BaseAnimation<K, A>> factory) {
        this.keyframes = keyframes;
        this.factory = factory;
    }

    /**
     * A new animation over the keyframes on every call.
     */
    public BaseAnimation<K, A> createAnimation() {
        // Nothing is cached: each call passes the same keyframe list to the factory again.
        return factory.apply(keyframes);
    }

}

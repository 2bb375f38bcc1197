/*
 * Produces integer values for keyframes by gamma-blending the start and end values. A value
 * callback, when set and returning non-null, replaces the computed value.
 */
package app.animation;

import java.util.List;

import com.airbnb.lottie.utils.GammaEvaluator;
import com.airbnb.lottie.utils.MiscUtils;
import com.airbnb.lottie.value.Keyframe;


public final class IntKeyframeAnimation extends BaseAnimation<Integer, Integer> {

    public IntKeyframeAnimation(List list) {
        super(list);
    }

    public final int interpolateInt(Keyframe<Integer> keyframe, float f) {
        // Both ends are required; a hold keyframe with a null end value fails here.
        if (keyframe.startValue == null || keyframe.endValue == null) {
            throw new IllegalStateException("Missing values for keyframe.");
        }
        if (valueCallback != null) {
            Integer v = valueCallback.getValueInternal(keyframe.startFrame, keyframe.endFrame, keyframe.startValue, keyframe.endValue, f,
                    getLinearCurrentKeyframeProgress(), this.overallProgress);
            // A null from the callback falls back to the normal blend.
            if (v != null) {
                return v;
            }
        }
        // Progress is clamped first, so an easing that overshoots to 1.2 yields the end value
        // rather than going past it.
        return GammaEvaluator.evaluate(MiscUtils.clamp(f, 0.0f, 1.0f), keyframe.startValue, keyframe.endValue);
    }

    @Override
    public final Integer getValue(Keyframe keyframe, float f) {
        return interpolateInt(keyframe, f);
    }

}

package app.animation;

import java.util.List;

import com.airbnb.lottie.utils.GammaEvaluator;
import com.airbnb.lottie.value.Keyframe;
import com.airbnb.lottie.value.LottieValueCallback;

import misc.MiscUtils;

public final class IntKeyframeAnimation extends BaseAnimation<Integer, Integer> {

    public IntKeyframeAnimation(List list) {
        super(list);
    }

    /**
     * Both keyframe values must be non-null or this throws IllegalStateException.
     */
    public final int interpolateInt(Keyframe<Integer> keyframe, float f) {
        Object obj = keyframe.startValue;
        if (obj == null || keyframe.endValue == null) {
            throw new IllegalStateException("Missing values for keyframe.");
        }
        LottieValueCallback<Integer> valueCallback = this.valueCallback;
        // A non-null callback result replaces interpolation; the callback receives the unclamped
        // progress.
        if (valueCallback != null) {
            Integer v = valueCallback.getValueInternal(keyframe.startFrame, keyframe.endFrame, (Integer) keyframe.startValue, keyframe.endValue, f,
                    getLinearCurrentKeyframeProgress(), this.overallProgress);
            if (v != null) {
                return v;
            }
        }
        // Progress is clamped first, so 1.3 interpolates as 1.
        return GammaEvaluator.evaluate(MiscUtils.clamp(f, 0.0f, 1.0f), (Integer) keyframe.startValue, keyframe.endValue.intValue());
    }

    @Override
    public final Integer getValue(Keyframe keyframe, float f) {
        return Integer.valueOf(interpolateInt(keyframe, f));
    }

}

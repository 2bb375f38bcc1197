package app.animation;

import java.util.List;

import kotlinx.coroutines.c0_2;
import misc.MiscUtils;
import value.Keyframe;
import value.ValueCallback;

public final class IntKeyframeAnimation extends BaseKeyframeAnimation {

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
        ValueCallback<Integer> valueCallback = this.valueCallback;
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
        return c0_2.h(MiscUtils.clamp(f, 0.0f, 1.0f), (Integer) keyframe.startValue, keyframe.endValue.intValue());
    }

    @Override
    public final Object getValue(Keyframe keyframe, float f) {
        return Integer.valueOf(interpolateInt(keyframe, f));
    }

}

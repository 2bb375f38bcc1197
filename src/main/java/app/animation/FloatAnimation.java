/*
 * Turns float keyframes into float values. BaseAnimation.getValue supplies the keyframe and the
 * eased fraction, and this override either takes the callback's value or interpolates linearly.
 */
package app.animation;

import com.airbnb.lottie.utils.MiscUtils;
import com.airbnb.lottie.value.Keyframe;

import java.util.List;

public final class FloatAnimation extends BaseAnimation<Float, Float> {

    public FloatAnimation(List<Keyframe<Float>> list) {
        super(list);
    }

    /**
     * A non-null value callback result wins; otherwise the keyframe's values are lerped at f.
     */
    @Override
    public final Float getValue(Keyframe<Float> keyframe, float f) {
        if (valueCallback != null) {
            // The callback gets the eased fraction f, the linear fraction and the overall
            // progress. A null result falls through to lerp: start 10, end 20 and f 0.25 give
            // 12.5.
            Float v = valueCallback.getValueInternal(keyframe.startFrame, keyframe.endFrame, keyframe.startValue, keyframe.endValue, f,
                    getLinearCurrentKeyframeProgress(), this.overallProgress);
            if (v != null) {
                return v;
            }
        }
        return MiscUtils.lerp(keyframe.startValue, keyframe.endValue, f);
    }

}

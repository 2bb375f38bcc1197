package app.animation;

import android.graphics.PointF;

import com.airbnb.lottie.utils.GammaEvaluator;
import com.airbnb.lottie.value.Keyframe;

import java.util.List;

import app.util.AppUtils;
import content.GradientColors;
import misc.MiscUtils;

public final class GradientKeyframeAnimation extends BaseAnimation {

    public final GradientColors interpolatedColors;

    /**
     * The output buffer is sized from the first keyframe's start colors; an empty list throws, and
     * a null start value gives length 0.
     */
    public GradientKeyframeAnimation(List list) {
        super(list);
        GradientColors gradientColors = (GradientColors) ((Keyframe) list.get(0)).startValue;
        int length = gradientColors != null ? gradientColors.colors.length : 0;
        this.interpolatedColors = new GradientColors(new float[length], new int[length]);
    }

    /**
     * Returns one shared instance overwritten on every call, so keep a copy if the result must
     * outlive the next frame.
     */
    @Override
    public final Object getValue(Keyframe keyframe, float f) {
        GradientColors gradientColors = (GradientColors) keyframe.startValue;
        GradientColors gradientColors2 = (GradientColors) keyframe.endValue;
        GradientColors gradientColors3 = this.interpolatedColors;
        int[] iArr = gradientColors.colors;
        int length = iArr.length;
        int[] iArr2 = gradientColors2.colors;
        // Start and end must hold equal color counts; 3 vs 4 throws.
        if (length != iArr2.length) {
            throw new IllegalArgumentException(AppUtils.rawBytesToEncodedString(new StringBuilder("Cannot interpolate between gradients. Lengths vary (").append(gradientColors.colors.length).append(" vs "), gradientColors2.colors.length, ")"));
        }
        for (int i = 0; i < iArr.length; i++) {
            float start = gradientColors.positions[i];
            float end = gradientColors2.positions[i];
            PointF point = MiscUtils.tempPoint;
            gradientColors3.positions[i] = com.airbnb.lottie.utils.MiscUtils.lerp(start, end, f);
            gradientColors3.colors[i] = GammaEvaluator.evaluate(f, iArr[i], iArr2[i]);
        }
        return gradientColors3;
    }

}

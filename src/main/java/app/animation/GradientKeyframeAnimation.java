/*
 * Interpolates a gradient between the two ends of a keyframe, moving each stop's position linearly
 * and blending each stop's color with the gamma evaluator. A single GradientColors buffer is
 * created once and refilled in place on every getValue call, so each caller gets the same object
 * back and must copy it to keep a frame's result.
 */
package app.animation;

import com.airbnb.lottie.utils.GammaEvaluator;
import com.airbnb.lottie.utils.MiscUtils;
import com.airbnb.lottie.value.Keyframe;

import java.util.List;

import app.util.AppUtils;
import content.GradientColors;

public final class GradientKeyframeAnimation extends BaseAnimation {

    /**
     * Output buffer whose length is fixed by the first keyframe's start gradient.
     */
    public final GradientColors interpolatedColors;

    public GradientKeyframeAnimation(List list) {
        super(list);
        // Only the first keyframe sizes the buffer; a null start value gives a zero-length buffer.
        GradientColors startGradient = (GradientColors) ((Keyframe) list.get(0)).startValue;
        int length = startGradient != null ? startGradient.colors.length : 0;
        this.interpolatedColors = new GradientColors(new float[length], new int[length]);
    }

    @Override
    public final Object getValue(Keyframe keyframe, float f) {
        GradientColors startGradient = (GradientColors) keyframe.startValue;
        GradientColors endGradient = (GradientColors) keyframe.endValue;
        int[] startColors = startGradient.colors;
        int[] endColors = endGradient.colors;
        // Stops are paired by index, so both ends must have the same stop count.
        if (startColors.length != endColors.length) {
            throw new IllegalArgumentException(AppUtils.appendIntString(new StringBuilder("Cannot interpolate between gradients. Lengths vary (").append(startGradient.colors.length).append(" vs "), endGradient.colors.length, ")"));
        }
        // For example, at f = 0.5 a stop at 0.2 that ends at 0.6 lands at 0.4, and its color is
        // blended halfway.
        for (int i = 0; i < startColors.length; i++) {
            float start = startGradient.positions[i];
            float end = endGradient.positions[i];
            interpolatedColors.positions[i] = MiscUtils.lerp(start, end, f);
            interpolatedColors.colors[i] = GammaEvaluator.evaluate(f, startColors[i], endColors[i]);
        }
        return interpolatedColors;
    }

}

/*
 * Robolectric tests for the keyframe animations. They cover integer colour interpolation and its
 * callback, gradient interpolation into a shared output, a shadow driven by five animations, and a
 * builder that turns KeyframeSource lists into parallel animation lists.
 */
package app.animation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import com.airbnb.lottie.model.CubicCurveData;
import com.airbnb.lottie.model.content.ShapeData;
import com.airbnb.lottie.value.Keyframe;
import com.airbnb.lottie.value.LottieValueCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPaint;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import animatable.KeyframeList;
import content.GradientColors;
import content.KeyframeSource;
import effect.ShapeStyle;
import layer.AnimationOwner;

@RunWith(RobolectricTestRunner.class)
public class AnimationTest {

    private static <T> List<Keyframe<T>> frames(T start, T end) {
        // A single keyframe spanning progress 0 to 1 with no interpolator, so the fraction
        // reaching getValue equals the overall progress.
        return Collections.singletonList(new Keyframe<>(null, start, end, null, 0f, 1f));
    }

    private static KeyframeList<Float, Float> floats(float start, float end) {
        // FloatAnimation::new matches the factory type, so createAnimation on the result builds a
        // FloatAnimation.
        return new KeyframeList<>(frames(start, end), FloatAnimation::new);
    }

    @Test
    public void intKeyframesInterpolateColoursAndACallbackWins() {
        List<Keyframe<Integer>> frames = frames(Color.RED, Color.BLUE);
        IntKeyframeAnimation animation = new IntKeyframeAnimation(frames);
        // Progress starts at 0, so the first value is the start colour.
        assertEquals(Color.RED, animation.getValue().intValue());
        animation.setProgress(0.5f);
        // The halfway colour is a fixed expected constant. It is expected again further down, once
        // a callback without a value falls back to interpolation.
        assertEquals(0xFFBC00BC, animation.getValue().intValue());
        assertEquals(Color.BLUE, animation.interpolateInt(frames.get(0), 1f));
        // A fraction past 1 still gives the end colour, so interpolateInt must clamp.
        assertEquals(Color.BLUE, animation.interpolateInt(frames.get(0), 1.3f));

        animation.setValueCallback(new LottieValueCallback<>(Color.GREEN));
        assertEquals(Color.GREEN, animation.getValue().intValue());
        // A callback constructed without a value yields null, so keyframe interpolation takes over
        // again.
        animation.setValueCallback(new LottieValueCallback<>());
        assertEquals(0xFFBC00BC, animation.getValue().intValue());

        Keyframe<Integer> missing = new Keyframe<>(null, Color.RED, null, null, 0f, 1f);
        // A keyframe with no end value must raise IllegalStateException instead of returning a
        // colour.
        assertThrows(IllegalStateException.class, () -> animation.interpolateInt(missing, 0.5f));
    }

    @Test
    public void gradientsInterpolateIntoOneSharedOutputOfEqualLengths() {
        GradientColors start = new GradientColors(new float[] {0f, 0.5f}, new int[] {Color.RED, Color.BLACK});
        GradientColors end = new GradientColors(new float[] {0.5f, 1f}, new int[] {Color.BLUE, Color.BLACK});
        List<Keyframe<GradientColors>> frames = frames(start, end);
        GradientKeyframeAnimation animation = new GradientKeyframeAnimation(frames);
        GradientColors mid = (GradientColors) animation.getValue(frames.get(0), 0.5f);
        // The output is the animation's own interpolatedColors object, rewritten on each call, so
        // callers must copy it to keep a result.
        assertSame(animation.interpolatedColors, mid);
        // Positions lerp at 0.5: 0 to 0.5 gives 0.25, and 0.5 to 1 gives 0.75. Black to black
        // stays black.
        assertEquals(0.25f, mid.positions[0], 1e-6f);
        assertEquals(0.75f, mid.positions[1], 1e-6f);
        assertEquals(0xFFBC00BC, mid.colors[0]);
        assertEquals(Color.BLACK, mid.colors[1]);

        GradientColors four = new GradientColors(new float[4], new int[4]);
        GradientColors three = new GradientColors(new float[3], new int[3]);
        Exception e = assertThrows(IllegalArgumentException.class,
                () -> animation.getValue(new Keyframe<>(null, three, four, null, 0f, 1f), 0.5f));
        // Mismatched lengths are rejected with a message naming the start length first and then
        // the end length.
        assertEquals("Cannot interpolate between gradients. Lengths vary (3 vs 4)", e.getMessage());
    }

    @Test
    public void shadowComesFromFiveValuesAndIsSetAgainOnlyAfterAChange() {
        ShapeStyle style = new ShapeStyle(new KeyframeList<>(frames(Color.RED, Color.RED), IntKeyframeAnimation::new),
                floats(255f, 255f), floats(90f, 0f), floats(10f, 10f), floats(4f, 4f));
        AnimationOwner owner = new AnimationOwner();
        int[] changes = {0};
        ShadowAnimation shadow = new ShadowAnimation(() -> changes[0]++, owner, style);
        // Building the shadow registers all five property animations with the owner.
        assertEquals(5, owner.animations.size());

        Paint paint = new Paint();
        ShadowPaint set = shadowOf(paint);
        shadow.applyShadow(paint);
        // Angle 90 with distance 10 gives offset (10, 0). Radius 4 and red come straight from the
        // constant lists.
        assertEquals(4f, set.getShadowRadius(), 1e-4f);
        assertEquals(10f, set.getShadowDx(), 1e-4f);
        assertEquals(0f, set.getShadowDy(), 1e-4f);
        assertEquals(Color.RED, set.getShadowColor());

        paint.clearShadowLayer();
        shadow.applyShadow(paint);
        // Nothing changed since the last call, so applyShadow does not set the layer again and the
        // cleared radius stays 0.
        assertEquals(0f, set.getShadowRadius(), 0f);

        shadow.angleAnimation.setProgress(1f);
        // Moving the angle notifies the change callback exactly once.
        assertEquals(1, changes[0]);
        shadow.applyShadow(paint);
        assertEquals(0f, set.getShadowDx(), 1e-4f);
        // Angle 0 gives offset (0, -10), so 0 degrees points up and 90 points right.
        assertEquals(-10f, set.getShadowDy(), 1e-4f);

        // The callback gives percent: 50 becomes alpha 128.
        shadow.setOpacityCallback(new LottieValueCallback<>(50f));
        // A progress change is needed before applyShadow sets the layer again with the callback's
        // opacity.
        shadow.alphaAnimation.setProgress(0.5f);
        shadow.applyShadow(paint);
        assertEquals(128, Color.alpha(set.getShadowColor()));
        shadow.setOpacityCallback(null);
        // Clearing the opacity callback removes it from the alpha animation, which then returns
        // its keyframe value, 255.
        assertNull(shadow.alphaAnimation.valueCallback);
        assertEquals(255f, shadow.alphaAnimation.getValue(), 0f);
    }

    @Test
    public void shapeAnimatorBuildsBothListsInStepWithTheSources() {
        ShapeData line = new ShapeData(new PointF(0f, 0f), false,
                Collections.singletonList(new CubicCurveData(new PointF(0f, 0f), new PointF(30f, 20f), new PointF(30f, 20f))));
        KeyframeSource first = new KeyframeSource(new KeyframeList<>(frames(line, line), ShapeAnimation::new),
                new KeyframeList<>(frames(10, 10), IntKeyframeAnimation::new));
        KeyframeSource second = new KeyframeSource(new KeyframeList<>(frames(line, line), ShapeAnimation::new),
                new KeyframeList<>(frames(20, 20), IntKeyframeAnimation::new));
        // Two sources give two shape animations and two companion animations, each at its source's
        // index.
        ShapeAnimatorBuilder builder = new ShapeAnimatorBuilder(Arrays.asList(first, second));

        assertEquals(2, builder.animations.size());
        // Companion values 10 and 20 show that both lists follow the order of the sources.
        assertEquals(10, ((BaseAnimation<?, ?>) builder.animatables.get(0)).getValue());
        assertEquals(20, ((BaseAnimation<?, ?>) builder.animatables.get(1)).getValue());
        RectF bounds = new RectF();
        ((Path) ((ShapeAnimation) builder.animations.get(1)).getValue()).computeBounds(bounds, true);
        // The line's curve ends at (30, 20), so the exact bounds of the second path run from the
        // origin to that point.
        assertEquals(new RectF(0f, 0f, 30f, 20f), bounds);
    }
}

/*
 * Keyframe-driven value holder. setProgress stores an overall progress and notifies the listeners.
 * getValue finds the keyframe covering that progress, maps the progress into that keyframe's
 * 0-to-1 range, eases it, and asks the subclass for the concrete value. Subclasses read
 * valueCallback and overallProgress so an external callback can override the computed value.
 * Listeners stay in registration order and are never removed.
 */
package app.animation;

import androidx.annotation.Nullable;

import com.airbnb.lottie.value.Keyframe;
import com.airbnb.lottie.value.LottieValueCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * A value animated over keyframes: K is the keyframe value type, A the animated value type.
 */
public abstract class BaseAnimation<K, A> {

    public interface AnimationListener {
        void onValueChanged();
    }

    /**
     * Duplicates are allowed, so a listener added twice is notified twice per change.
     */
    private final List<AnimationListener> listeners = new ArrayList<>(1);
    private final List<? extends Keyframe<K>> keyframes;
    protected float overallProgress = 0f;
    @Nullable
    protected LottieValueCallback<A> valueCallback;

    public BaseAnimation(List<? extends Keyframe<K>> keyframes) {
        this.keyframes = keyframes;
    }

    public void addUpdateListener(AnimationListener listener) {
        listeners.add(listener);
    }

    /**
     * Moves the animation to progress and tells the listeners, unless it is there already.
     */
    public void setProgress(float progress) {
        // Exact float equality: two calls with 0.5f notify only once, and setting the initial 0f
        // notifies nobody.
        if (progress == overallProgress) {
            return;
        }
        overallProgress = progress;
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onValueChanged();
        }
    }

    public void setValueCallback(@Nullable LottieValueCallback<A> valueCallback) {
        this.valueCallback = valueCallback;
    }

    /**
     * The keyframe holding overallProgress; before the first one it is the first, after the last
     * one the last.
     */
    private Keyframe<K> getCurrentKeyframe() {
        for (Keyframe<K> keyframe : keyframes) {
            if (keyframe.containsProgress(overallProgress)) {
                return keyframe;
            }
        }
        // Reached only when no keyframe contains the progress. The list must be non-empty, or
        // get(0) throws IndexOutOfBoundsException.
        return overallProgress < keyframes.get(0).getStartProgress() ? keyframes.get(0) : keyframes.get(keyframes.size() - 1);
    }

    /**
     * How far overallProgress is into the current keyframe, 0 at its start and 1 at its end.
     */
    protected float getLinearCurrentKeyframeProgress() {
        Keyframe<K> keyframe = getCurrentKeyframe();
        // Example: a keyframe from 0.2 to 0.6 at progress 0.5 gives 0.3 / 0.4 = 0.75. In the
        // fallback case outside every keyframe, the result drops below 0 or rises above 1.
        return (overallProgress - keyframe.getStartProgress()) / (keyframe.getEndProgress() - keyframe.getStartProgress());
    }

    /**
     * The value at overallProgress, eased by the current keyframe's interpolator when it has one.
     */
    public A getValue() {
        Keyframe<K> keyframe = getCurrentKeyframe();
        float progress = getLinearCurrentKeyframeProgress();
        if (keyframe.interpolator != null) {
            // The interpolator turns the linear fraction into the eased one passed to the
            // subclass; without one, the linear fraction is used as it is.
            progress = keyframe.interpolator.getInterpolation(progress);
        }
        return getValue(keyframe, progress);
    }

    public abstract A getValue(Keyframe<K> keyframe, float f);

}

/*
 * Drives a paint's drop shadow from five animated properties: color, opacity, angle, distance and
 * blur radius. The constructor builds each animation from the style, registers this object as its
 * listener and gives it to the owner so it advances with the others. Any change sets a dirty flag
 * and is passed to the outer listener; applyShadow rebuilds the shadow layer only while that flag
 * is set.
 */
package app.animation;

import android.graphics.Color;
import android.graphics.Paint;

import androidx.annotation.Nullable;

import com.airbnb.lottie.value.LottieFrameInfo;
import com.airbnb.lottie.value.LottieValueCallback;

import effect.ShapeStyle;
import layer.AnimationOwner;

public final class ShadowAnimation implements BaseAnimation.AnimationListener {
    public final FloatAnimation alphaAnimation;
    public final FloatAnimation angleAnimation;
    public final IntKeyframeAnimation colorAnimation;
    public final BaseAnimation.AnimationListener listener;
    public final FloatAnimation blurAnimation;
    public final FloatAnimation distanceAnimation;
    /**
     * Starts true so the first applyShadow call always sets the layer.
     */
    public boolean needsUpdate = true;

    public ShadowAnimation(BaseAnimation.AnimationListener animationListener, AnimationOwner animationOwner, ShapeStyle shapeStyle) {
        this.listener = animationListener;
        this.colorAnimation = (IntKeyframeAnimation) shapeStyle.color.createAnimation();
        colorAnimation.addUpdateListener(this);
        animationOwner.addAnimation(colorAnimation);
        this.alphaAnimation = (FloatAnimation) shapeStyle.opacity.createAnimation();
        alphaAnimation.addUpdateListener(this);
        animationOwner.addAnimation(alphaAnimation);
        this.angleAnimation = (FloatAnimation) shapeStyle.angle.createAnimation();
        angleAnimation.addUpdateListener(this);
        animationOwner.addAnimation(angleAnimation);
        this.distanceAnimation = (FloatAnimation) shapeStyle.distance.createAnimation();
        distanceAnimation.addUpdateListener(this);
        animationOwner.addAnimation(distanceAnimation);
        this.blurAnimation = (FloatAnimation) shapeStyle.blurRadius.createAnimation();
        blurAnimation.addUpdateListener(this);
        animationOwner.addAnimation(blurAnimation);
    }

    @Override
    public final void onValueChanged() {
        // The flag is set before forwarding, so a listener that redraws at once finds the shadow
        // dirty.
        this.needsUpdate = true;
        this.listener.onValueChanged();
    }

    public final void applyShadow(Paint shadowPaint) {
        if (this.needsUpdate) {
            // Cleared before the paint is updated, so the next call skips work until a property
            // changes.
            this.needsUpdate = false;
            double radians = Math.toRadians(this.angleAnimation.getValue());
            float distance = this.distanceAnimation.getValue();
            // Angle is measured clockwise from straight up: 0 degrees gives dx = 0 and dy =
            // -distance, and 90 degrees gives dx = distance and dy near 0.
            float dx = ((float) Math.sin(radians)) * distance;
            float dy = ((float) Math.cos(radians + Math.PI)) * distance;
            int color = this.colorAnimation.getValue();
            // Only the color's red, green and blue are kept; the alpha comes from the opacity
            // animation, rounded to an int.
            shadowPaint.setShadowLayer(this.blurAnimation.getValue(), dx, dy, Color.argb(Math.round(this.alphaAnimation.getValue()), Color.red(color), Color.green(color), Color.blue(color)));
        }
    }

    /**
     * Passing null removes any override so the opacity keyframes apply again.
     */
    public final void setOpacityCallback(@Nullable LottieValueCallback<Float> valueCallback) {
        if (valueCallback == null) {
            alphaAnimation.setValueCallback(null);
        } else {
            alphaAnimation.setValueCallback(new OpacityCallback(valueCallback));
        }
    }

    /**
     * Wraps an opacity callback: its percent value 0..100 becomes 0..255; null stays null.
     */
    public static final class OpacityCallback extends LottieValueCallback<Float> {

        /**
         * Wrapped callback whose results are scaled.
         */
        public final LottieValueCallback<Float> callback;

        public OpacityCallback(LottieValueCallback<Float> callback) {
            this.callback = callback;
        }

        @Override
        public Float getValue(LottieFrameInfo<Float> frameInfo) {
            Float value = callback.getValue(frameInfo);
            // For example, 40 becomes 102.
            return value == null ? null : value * 2.55f;
        }

    }

}

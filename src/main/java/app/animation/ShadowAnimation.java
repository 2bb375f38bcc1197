package app.animation;

import android.graphics.Color;
import android.graphics.Paint;

import androidx.annotation.Nullable;

import com.airbnb.lottie.value.LottieValueCallback;

import effect.ShapeStyle;
import layer.AnimationOwner;

/**
 * Builds a shadow from five animated properties and recomputes it only after one of them changes.
 */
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

    /**
     * Each animation reports to this object and is registered with the owner; the casts assume the
     * style's properties create these concrete animation types.
     */
    public ShadowAnimation(BaseAnimation.AnimationListener animationListener, AnimationOwner animationOwner, ShapeStyle shapeStyle) {
        this.listener = animationListener;
        BaseAnimation<Integer, Integer> createAnimation = shapeStyle.color.createAnimation();
        this.colorAnimation = (IntKeyframeAnimation) createAnimation;
        createAnimation.addUpdateListener(this);
        animationOwner.addAnimation(createAnimation);
        BaseAnimation<Float, Float> createAnimation2 = shapeStyle.opacity.createAnimation();
        this.alphaAnimation = (FloatAnimation) createAnimation2;
        createAnimation2.addUpdateListener(this);
        animationOwner.addAnimation(createAnimation2);
        BaseAnimation<Float, Float> createAnimation3 = shapeStyle.angle.createAnimation();
        this.angleAnimation = (FloatAnimation) createAnimation3;
        createAnimation3.addUpdateListener(this);
        animationOwner.addAnimation(createAnimation3);
        BaseAnimation<Float, Float> createAnimation4 = shapeStyle.distance.createAnimation();
        this.distanceAnimation = (FloatAnimation) createAnimation4;
        createAnimation4.addUpdateListener(this);
        animationOwner.addAnimation(createAnimation4);
        BaseAnimation<Float, Float> createAnimation5 = shapeStyle.blurRadius.createAnimation();
        this.blurAnimation = (FloatAnimation) createAnimation5;
        createAnimation5.addUpdateListener(this);
        animationOwner.addAnimation(createAnimation5);
    }

    @Override
    public final void onValueChanged() {
        this.needsUpdate = true;
        this.listener.onValueChanged();
    }

    /**
     * Recomputes only when flagged. The angle is in degrees; 90 degrees at distance 10 gives dx
     * 10, dy about 0, and 0 degrees gives dx 0, dy -10, since cos(a + pi) = -cos(a).
     */
    public final void applyShadow(Paint shadowPaint) {
        if (this.needsUpdate) {
            this.needsUpdate = false;
            float floatValue = this.angleAnimation.getValue().floatValue();
            double d = floatValue * 0.017453292519943295d;
            float floatValue2 = this.distanceAnimation.getValue().floatValue();
            float sin = ((float) Math.sin(d)) * floatValue2;
            float cos = ((float) Math.cos(d + 3.141592653589793d)) * floatValue2;
            // The color's own alpha is dropped; alpha comes from the rounded opacity value, which
            // Color.argb expects in 0..255.
            int intValue = this.colorAnimation.getValue().intValue();
            shadowPaint.setShadowLayer(this.blurAnimation.getValue().floatValue(), sin, cos, Color.argb(Math.round(this.alphaAnimation.getValue().floatValue()), Color.red(intValue), Color.green(intValue), Color.blue(intValue)));
        }
    }

    /**
     * Null removes the callback; otherwise the callback is wrapped before it goes onto the alpha
     * animation.
     */
    public final void setBlurCallback(@Nullable LottieValueCallback<Float> valueCallback) {
        FloatAnimation floatAnimation = this.alphaAnimation;
        if (valueCallback == null) {
            floatAnimation.setValueCallback(null);
        } else {
            floatAnimation.setValueCallback(new ShadowAnimation$a(valueCallback));
        }
    }

}

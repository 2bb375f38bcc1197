package app.animation;

import com.airbnb.lottie.value.LottieFrameInfo;
import com.airbnb.lottie.value.LottieValueCallback;

/**
 * Wraps an opacity callback: its percent value 0..100 becomes 0..255; null stays null.
 */
public final class ShadowAnimation$a extends LottieValueCallback<Float> {

    public final LottieValueCallback<Float> callback;

    public ShadowAnimation$a(LottieValueCallback<Float> callback) {
        this.callback = callback;
    }

    @Override
    public Float getValue(LottieFrameInfo<Float> frameInfo) {
        Float value = callback.getValue(frameInfo);
        return value == null ? null : value * 2.55f;
    }

}

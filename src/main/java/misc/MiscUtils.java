package misc;

import android.graphics.PointF;

public final class MiscUtils {

    public static final PointF tempPoint = new PointF();

    /**
     * f held within min..max.
     */
    public static float clamp(float f, float min, float max) {
        return Math.max(min, Math.min(max, f));
    }

}

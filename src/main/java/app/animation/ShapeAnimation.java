/*
 * Animates shape paths: each keyframe's start and end ShapeData are interpolated into one reused
 * ShapeData, which is then written into one reused Path.
 */
package app.animation;

import android.graphics.Path;

import com.airbnb.lottie.model.content.ShapeData;
import com.airbnb.lottie.utils.MiscUtils;
import com.airbnb.lottie.value.Keyframe;

import java.util.List;

public final class ShapeAnimation extends BaseAnimation<ShapeData, Path> {

    private final ShapeData shapeData = new ShapeData();
    private final Path path = new Path();

    public ShapeAnimation(List<Keyframe<ShapeData>> list) {
        super(list);
    }

    /**
     * Returns one shared path overwritten on every call.
     */
    @Override
    public final Path getValue(Keyframe<ShapeData> keyframe, float f) {
        // Callers that keep the path past the next getValue call must copy it. The valueCallback
        // field is not read here.
        shapeData.interpolateBetween(keyframe.startValue, keyframe.endValue, f);
        MiscUtils.getPathFromData(shapeData, path);
        return path;
    }

}

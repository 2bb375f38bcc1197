/*
 * Pairs a shape keyframe list with a second list of any type. The test shows ShapeAnimatorBuilder
 * building one animation from each, at the source's index.
 */
package content;

import android.graphics.Path;

import com.airbnb.lottie.model.content.ShapeData;

import animatable.KeyframeList;

/**
 * A shape's keyframes and a second animated value that goes with it.
 */
public final class KeyframeSource {

    public final KeyframeList<ShapeData, Path> keyframeList;
    public final KeyframeList<?, ?> animationFactory;

    public KeyframeSource(KeyframeList<ShapeData, Path> keyframeList, KeyframeList<?, ?> animationFactory) {
        this.keyframeList = keyframeList;
        this.animationFactory = animationFactory;
    }

}

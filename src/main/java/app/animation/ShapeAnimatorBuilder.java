package app.animation;

import java.util.ArrayList;
import java.util.List;

import animatable.KeyframeList;
import content.KeyframeSource;

/**
 * Builds, for each keyframe source, a shape animation from its keyframes and a second animation from its factory.
 */
public final class ShapeAnimatorBuilder {

    public final List<KeyframeSource> sourceList;
    public final ArrayList animations;
    public final ArrayList animatables;

    public ShapeAnimatorBuilder(List<KeyframeSource> shapeKeyframeList) {
        sourceList = shapeKeyframeList;
        // Both lists run parallel to sourceList: index i in each comes from source i.
        animations = new ArrayList(shapeKeyframeList.size());
        animatables = new ArrayList(shapeKeyframeList.size());
        for (int i = 0; i < shapeKeyframeList.size(); i++) {
            //key frames to animate
            KeyframeList keyframeList = shapeKeyframeList.get(i).keyframeList;

            animations.add(new ShapeAnimation(keyframeList.keyframes));

            // The factory's animation is kept apart from the keyframe-based animation built for
            // the same index.
            animatables.add(shapeKeyframeList.get(i).animationFactory.createAnimation());
        }
    }

}

/*
 * Holds one keyframe list per shadow property. The test shows ShadowAnimation building an
 * animation from each list and registering all five with an AnimationOwner. Angle and distance
 * together give the shadow offset.
 */
package effect;

import animatable.KeyframeList;

/**
 * A drop shadow's animated properties.
 */
public final class ShapeStyle {

    public final KeyframeList<Integer, Integer> color;
    public final KeyframeList<Float, Float> opacity;
    public final KeyframeList<Float, Float> angle;
    public final KeyframeList<Float, Float> distance;
    public final KeyframeList<Float, Float> blurRadius;

    public ShapeStyle(KeyframeList<Integer, Integer> color, KeyframeList<Float, Float> opacity, KeyframeList<Float, Float> angle,
            KeyframeList<Float, Float> distance, KeyframeList<Float, Float> blurRadius) {
        this.color = color;
        this.opacity = opacity;
        this.angle = angle;
        this.distance = distance;
        this.blurRadius = blurRadius;
    }

}

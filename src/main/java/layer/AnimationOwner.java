/*
 * Collects animations in a public mutable list, in insertion order; duplicates are kept and
 * nothing is ever removed.
 */
package layer;

import java.util.ArrayList;
import java.util.List;

import app.animation.BaseAnimation;

/**
 * Keeps the animations added to it.
 */
public class AnimationOwner {

    public final List<BaseAnimation<?, ?>> animations = new ArrayList<>();

    public void addAnimation(BaseAnimation<?, ?> animation) {
        animations.add(animation);
    }

}

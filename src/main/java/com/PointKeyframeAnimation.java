/*
 * Keyframe holder for PointF values whose a() returns a new PointAnimationValue over the same
 * keyframe list on every call.
 */
package com;

import android.graphics.PointF;

import java.util.List;

public class PointKeyframeAnimation extends BaseKeyframeAnimation<PointF, PointF> {
    public PointKeyframeAnimation(List<Keyframe<PointF>> keyframes) {
        super(keyframes);
    }

    @Override
    public KeyframeAnimation<PointF, PointF> a() {
        return new PointAnimationValue(this.keyframes);
    }
}

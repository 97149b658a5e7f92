/*
 * Animation listener that marks its shape layer visible only when the animation's k() value is
 * exactly 1.0, and invalidates the drawable only when that visibility actually changes.
 */
package com;

public class ProgressUpdateListener implements KeyframeAnimation.AnimationUpdateListener {
    public final ShapeLayer owner;

    public ProgressUpdateListener(ShapeLayer owner) {
        this.owner = owner;
    }

    @Override
    public void a() {
        boolean z = false;
        if (this.owner.animation.k() == 1.0f) {
            z = true;
        }
        if (z != this.owner.visible) {
            ShapeLayer shapeLayer = this.owner;
            shapeLayer.visible = z;
            shapeLayer.drawable.invalidateSelf();
        }
    }
}

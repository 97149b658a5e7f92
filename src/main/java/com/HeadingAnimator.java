package com;

import android.animation.ValueAnimator;

/**
 * Builds a 1.2-second animator over keyframes at fractions 0, 0.5 and 1. X rotation reaches -180
 * by the midpoint, then Y rotation turns from 0 to -180 in the second half.
 */
public class HeadingAnimator extends BaseFrame {
    @Override // com.BaseFrame
    public ValueAnimator createAnimator() {
        float[] fractions = {0.0f, 0.5f, 1.0f};
        AnimatorBuilder b = new AnimatorBuilder(this);
        Integer[] valuesRotate = {0, 0, -180};
        Integer[] valuesX = {0, -180, -180};
        b.addValues(fractions, AnimationProperty.ROTATE_X, valuesX);
        b.addValues(fractions, AnimationProperty.ROTATE_Y, valuesRotate);
        b.duration = 1200L;
        b.interpolate(fractions);
        return b.build();
    }
}

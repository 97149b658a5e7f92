// Stand-in for a UI-animation library internal under the name the decompiled islands use: only the members they call.
package com;

import android.animation.ValueAnimator;

public class AnimatorBuilder {
    public final AnimationProperty target;
    public long duration;
    public float[] fractions;

    public AnimatorBuilder(AnimationProperty target) {
        this.target = target;
    }

    public AnimatorBuilder setValues(float[] fractions, String property, Integer[] values) {
        return this;
    }

    public AnimatorBuilder addValues(float[] fractions, String property, Object[] values) {
        return this;
    }

    public AnimatorBuilder setFractions(float[] fractions) {
        this.fractions = fractions;
        return this;
    }

    public AnimatorBuilder interpolate(float[] fractions) {
        this.fractions = fractions;
        return this;
    }

    public ValueAnimator build() {
        ValueAnimator animator = new ValueAnimator();
        animator.setDuration(duration);
        return animator;
    }
}

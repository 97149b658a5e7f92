// Stand-in for a Lottie internal (animation library) under the name the decompiled islands use: only the members they call.
package com;

import android.graphics.Paint;

import java.util.Collections;

/**
 * The constructor ignores its arguments and applyTo leaves the paint unchanged, whereas Lottie's
 * drop shadow animation sets a shadow layer on the paint.
 */
public class TransformAnimator {
    public final KeyframeAnimation<Integer, Integer> shadowColor = new KeyframeAnimation<>(Collections.<Keyframe<Integer>>emptyList());
    public final KeyframeAnimation<Float, Float> direction = new KeyframeAnimation<>(Collections.<Keyframe<Float>>emptyList());
    public final KeyframeAnimation<Float, Float> distance = new KeyframeAnimation<>(Collections.<Keyframe<Float>>emptyList());
    public final KeyframeAnimation<Float, Float> radius = new KeyframeAnimation<>(Collections.<Keyframe<Float>>emptyList());
    public LottieValueCallback<Integer> opacityCallback;

    public TransformAnimator(KeyframeAnimation.AnimationUpdateListener listener, ShapeLayer layer, DropShadowEffect dropShadowEffect) {
    }

    public void setOpacityCallback(LottieValueCallback<Integer> callback) {
        opacityCallback = callback;
    }

    public void applyTo(Paint paint) {
    }
}

// Stand-in for a Lottie internal (animation library) under the name the decompiled islands use: only the members they call.
package com;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

/**
 * getBlurRadius and getDropShadow always give null, getBounds leaves outBounds unchanged and
 * drawLayer draws nothing, unlike Lottie, whose layers measure and draw their content.
 */
public class ShapeLayer {
    public final LottieDrawable drawable;
    public final Layer layer;
    public final Matrix boundsMatrix = new Matrix();
    public final List<KeyframeAnimation<?, ?>> animations = new ArrayList<>();
    public final TransformKeyframeAnimation transform = new TransformKeyframeAnimation();
    public KeyframeAnimation<Float, Float> animation;
    public boolean visible = true;

    public ShapeLayer(LottieDrawable drawable, Layer layer) {
        this.drawable = drawable;
        this.layer = layer;
    }

    public void addAnimation(KeyframeAnimation<?, ?> newAnimation) {
        if (newAnimation != null) {
            animations.add(newAnimation);
        }
    }

    public BlurEffect getBlurRadius() {
        return null;
    }

    public DropShadowEffect getDropShadow() {
        return null;
    }

    public void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
        boundsMatrix.set(parentMatrix);
    }

    public void drawLayer(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
    }

    public <T> void addValueCallback(T property, LottieValueCallback<T> callback) {
    }
}

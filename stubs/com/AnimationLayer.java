// Stand-in for a Lottie internal (animation library) under the name the decompiled islands use: only the members they call.
package com;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

import java.util.List;

public class AnimationLayer {
    public final LottieDrawable lottieDrawable;
    public final LayerModel layerModel;
    public final Matrix boundsMatrix = new Matrix();

    public AnimationLayer(LottieDrawable lottieDrawable, LayerModel layerModel) {
        this.lottieDrawable = lottieDrawable;
        this.layerModel = layerModel;
    }

    /**
     * This stub only copies parentMatrix and leaves outBounds untouched, whereas Lottie's layers
     * write their transformed bounds into outBounds.
     */
    public void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
        boundsMatrix.set(parentMatrix);
    }

    /**
     * Draws nothing here, whereas Lottie's layers paint their content onto the canvas.
     */
    public void drawLayer(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
    }

    public BlurEffect getBlurEffect() {
        return layerModel.blurEffect;
    }

    public TextStyleProperties getTextProperties() {
        return layerModel.textProperties;
    }

    public void resolveKeyPath(KeyPath keyPath, int depth, List<KeyPath> accumulator, KeyPath currentPartialKeyPath) {
    }
}

/*
 * A shape layer that takes up no space and draws nothing. getBounds lets the parent fill outBounds
 * and then zeroes it, and drawLayer is empty.
 */
package com;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

public class EmptyBaseLayer extends ShapeLayer {

    public EmptyBaseLayer(LottieDrawable lottieDrawable, Layer layerModel) {
        super(lottieDrawable, layerModel);
    }

    @Override public void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
        super.getBounds(outBounds, parentMatrix, applyParents);
        // Zeroing after the super call discards whatever bounds the parent computed.
        outBounds.set(0, 0, 0, 0);
    }

    @Override public void drawLayer(Canvas canvas, Matrix parentMatrix, int alpha) {

    }
}

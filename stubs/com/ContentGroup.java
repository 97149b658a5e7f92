// Stand-in for a Lottie internal (animation library) under the name the decompiled islands use: only the members they call.
package com;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

import java.util.List;

public class ContentGroup {
    public final LottieDrawable lottieDrawable;
    public final AnimationLayer layer;
    public final ShapeGroup shapeGroup;

    public ContentGroup(LottieDrawable lottieDrawable, AnimationLayer layer, ShapeGroup shapeGroup) {
        this.lottieDrawable = lottieDrawable;
        this.layer = layer;
        this.shapeGroup = shapeGroup;
    }

    public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
    }

    public void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
    }

    public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
    }

    public void resolveKeyPath(KeyPath keyPath, int depth, List<KeyPath> accumulator, KeyPath currentPartialKeyPath) {
    }
}

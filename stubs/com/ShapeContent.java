// Stand-in for a Lottie internal (animation library) under the name the decompiled islands use: only the members they call.
package com;

public class ShapeContent implements Content {
    public final LottieDrawable lottieDrawable;
    public final ShapeLayer layer;
    public final ShapePath shape;

    public ShapeContent(LottieDrawable lottieDrawable, ShapeLayer layer, ShapePath shape) {
        this.lottieDrawable = lottieDrawable;
        this.layer = layer;
        this.shape = shape;
    }

    @Override
    public String getName() {
        return shape.name;
    }

    @Override
    public void setContents(java.util.List<Content> contentsBefore, java.util.List<Content> contentsAfter) {
    }
}

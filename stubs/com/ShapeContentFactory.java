// Stand-in for a Lottie internal (animation library) under the name the decompiled islands use: only the members they call.
package com;

public interface ShapeContentFactory {
    default Content toContent(LottieDrawable drawable, ShapeLayer layer) {
        return null;
    }

    default Content toContent(LottieDrawable drawable, AnimationLayer layer) {
        return null;
    }
}

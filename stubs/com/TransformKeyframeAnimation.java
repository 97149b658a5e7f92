// Stand-in for a Lottie internal (animation library) under the name the decompiled islands use: only the members they call.
package com;

public class TransformKeyframeAnimation {
    public KeyframeAnimation<Integer, Integer> opacity;

    public <T> boolean applyValueCallback(T property, LottieValueCallback<T> callback) {
        return false;
    }
}

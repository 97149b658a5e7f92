// Stand-in for a Lottie internal (animation library) under the name the decompiled islands use: only the members they call.
package com;

import java.util.List;

public class BaseKeyframeAnimation<K, A> {
    public final List<Keyframe<K>> keyframes;

    public BaseKeyframeAnimation(List<Keyframe<K>> keyframes) {
        this.keyframes = keyframes;
    }

    public KeyframeAnimation<K, A> a() {
        return createInterpolator();
    }

    public KeyframeAnimation<K, A> createInterpolator() {
        return new KeyframeAnimation<>(keyframes);
    }
}

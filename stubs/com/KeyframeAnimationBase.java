// Stand-in for a Lottie internal (animation library) under the name the decompiled islands use: only the members they call.
package com;

import java.util.List;

public class KeyframeAnimationBase<K, A> extends KeyframeAnimation<K, A> {
    public KeyframeAnimationBase(List<? extends Keyframe<K>> keyframes) {
        super(keyframes);
    }

    @Override
    public A getValue(Keyframe<K> keyframe, float keyframeProgress) {
        return interpolate(keyframe, keyframeProgress);
    }

    public A interpolate(Keyframe<K> keyframe, float keyframeProgress) {
        return null;
    }
}

// Stand-in for a Lottie internal (animation library) under the name the decompiled islands use: only the members they call.
package com;

import java.util.Collections;
import java.util.List;

public class AnimatableNumber implements AnimatableValue<Float, Float> {
    public final List<Keyframe<Float>> keyframes = Collections.emptyList();

    @Override
    public KeyframeAnimation<Float, Float> getAnimation() {
        return new KeyframeAnimation<>(keyframes);
    }

    @Override
    public List<Keyframe<Float>> getKeyframes() {
        return keyframes;
    }

    @Override
    public boolean isStatic() {
        return true;
    }
}

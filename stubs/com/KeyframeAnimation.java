// Stand-in for a Lottie internal (animation library) under the name the decompiled islands use: only the members they call.
package com;

import java.util.ArrayList;
import java.util.List;

public class KeyframeAnimation<K, A> {
    public interface AnimationUpdateListener {
        default void onValueChanged() {
            a();
        }

        default void a() {
        }
    }

    public final List<AnimationUpdateListener> listeners = new ArrayList<>(1);
    public final List<? extends Keyframe<K>> keyframes;
    public float progress = 0f;
    public LottieValueCallback<A> valueCallback;

    public KeyframeAnimation(List<? extends Keyframe<K>> keyframes) {
        this.keyframes = keyframes;
    }

    public void setProgress(float progress) {
        this.progress = progress;
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onValueChanged();
        }
    }

    /**
     * Always the first keyframe here; Lottie picks the one whose frame range holds the progress.
     */
    public Keyframe<K> getCurrentKeyframe() {
        return keyframes.isEmpty() ? null : keyframes.get(0);
    }

    /**
     * Returns raw progress; Lottie applies the keyframe's interpolator.
     */
    public float getInterpolatedCurrentKeyframeProgress() {
        return progress;
    }

    public float k() {
        return progress;
    }

    public A getValue() {
        Keyframe<K> keyframe = getCurrentKeyframe();
        return keyframe == null ? null : getValue(keyframe, progress);
    }

    public A getValue(Keyframe<K> keyframe, float keyframeProgress) {
        return interpolateValue(keyframe, keyframeProgress);
    }

    public A interpolateValue(Keyframe<K> keyframe, float keyframeProgress) {
        return null;
    }
}

/*
 * Value that exposes its keyframes, a keyframe animation and a static flag.
 */
package com;

import java.util.List;

public interface AnimatableValue<K, A> {
    KeyframeAnimation<K, A> getAnimation();
    List<Keyframe<K>> getKeyframes();
    boolean isStatic();
}

// Stand-in for a Lottie internal (animation library) under the name the decompiled islands use: only the members they call.
package com;

import android.graphics.PointF;

import java.util.List;

public class PointAnimationValue extends KeyframeAnimation<PointF, PointF> {
    public PointAnimationValue(List<? extends Keyframe<PointF>> keyframes) {
        super(keyframes);
    }
}

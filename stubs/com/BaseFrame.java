// Stand-in for a UI-animation library internal under the name the decompiled islands use: only the members they call.
package com;

import android.animation.ValueAnimator;

public class BaseFrame extends AnimationProperty {
    public int startDelay;
    public int x;

    public void initialize() {
    }

    public ValueAnimator createAnimator() {
        return null;
    }

    public ValueAnimator createFadeAnimator() {
        return null;
    }
}

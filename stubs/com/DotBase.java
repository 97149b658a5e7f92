// Stand-in for a UI-animation library internal under the name the decompiled islands use: only the members they call.
package com;

import android.animation.ValueAnimator;

public class DotBase extends AnimationProperty {
    public int delay;

    public ValueAnimator createAnimator() {
        return null;
    }
}

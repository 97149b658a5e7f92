// Stand-in for a UI-animation library internal under the name the decompiled islands use: only the members they call.
package com;

import android.graphics.Rect;

public abstract class DotsDrawableBase {
    public AnimationProperty[] dots;

    public abstract AnimationProperty[] createDots();

    public void onBoundsChange(Rect bounds) {
    }

    public Rect adjustBounds(Rect bounds) {
        return new Rect(bounds);
    }

    public int getDotCount() {
        if (dots == null) {
            dots = createDots();
        }
        return dots.length;
    }

    public AnimationProperty getDot(int index) {
        getDotCount();
        return dots[index];
    }
}

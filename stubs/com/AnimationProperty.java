// Stand-in for a UI-animation library internal under the name the decompiled islands use: only the members they call.
package com;

public class AnimationProperty {
    public static final String ALPHA = "alpha";
    public static final String ROTATE_X = "rotateX";
    public static final String ROTATE_Y = "rotateY";
    public static final String scale = "scale";

    public final android.graphics.Rect drawBounds = new android.graphics.Rect();

    public void setDrawBounds(int left, int top, int right, int bottom) {
        drawBounds.set(left, top, right, bottom);
    }
}

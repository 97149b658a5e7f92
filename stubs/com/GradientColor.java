// Stand-in for a Lottie internal (animation library) under the name the decompiled islands use: only the members they call.
package com;

public class GradientColor {
    public final float[] positions;
    public final int[] colors;

    public GradientColor(float[] positions, int[] colors) {
        this.positions = positions;
        this.colors = colors;
    }
}

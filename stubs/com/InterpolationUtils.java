// Stand-in for a Lottie internal (animation library) under the name the decompiled islands use: only the members they call.
package com;

public final class InterpolationUtils {
    public static float lerp(float a, float b, float progress) {
        return a + progress * (b - a);
    }
}

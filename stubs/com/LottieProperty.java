// Stand-in for a Lottie internal (animation library) under the name the decompiled islands use: only the members they call.
package com;

public final class LottieProperty {
    public static final Integer OPACITY = 4;
    public static final Float BLUR_RADIUS = 17f;
    public static final Object COLOR_FILTER = new Object();
    public static final Object GRADIENT_COLOR = new Object();
    public static final Object DROP_SHADOW_COLOR = new Object();
    public static final Object DROP_SHADOW_OPACITY = new Object();
    public static final Object DROP_SHADOW_DIRECTION = new Object();
    public static final Object DROP_SHADOW_DISTANCE = new Object();
    public static final Object DROP_SHADOW_RADIUS = new Object();
}

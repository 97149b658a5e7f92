// Stand-in for a Lottie internal (animation library) under the name the decompiled islands use: only the members they call.
package com;

public class LottieComposition {
    public float durationFrames;
    public float frameRate;

    /** The length in milliseconds. */
    public float getDuration() {
        return durationFrames / frameRate * 1000;
    }
}

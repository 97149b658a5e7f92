// Stand-in for a Lottie internal (animation library) under the name the decompiled islands use: only the members they call.
package com;

public class Keyframe<T> {
    public T startValue;
    public T endValue;
    public float startFrame;
    public Float endFrame;
}

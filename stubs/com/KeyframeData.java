// Stand-in for a Lottie internal (animation library) under the name the decompiled islands use: only the members they call.
package com;

import android.graphics.Path;

public class KeyframeData {
    public BaseKeyframeAnimation<ShapePathValue, Path> b;
    public BaseKeyframeAnimation<Integer, Integer> c;
}

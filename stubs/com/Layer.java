// Stand-in for a Lottie internal (animation library) under the name the decompiled islands use: only the members they call.
package com;

public class Layer {
}

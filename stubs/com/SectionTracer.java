// Stand-in for a Lottie internal (animation library) under the name the decompiled islands use: only the members they call.
package com;

public final class SectionTracer {
    public static void beginSection(String section) {
    }

    public static float endSection(String section) {
        return 0f;
    }
}

// Stand-in for a VTM renderer internal, only the members the decompiled islands call; draws nothing.
package com;

public final class GlEnums {
    private static int lastName;

    /** Hands out buffer names; no GL buffer is made. */
    public static synchronized int[] genBuffers(int count) {
        int[] names = new int[count];
        for (int i = 0; i < count; i++) {
            names[i] = ++lastName;
        }
        return names;
    }
}

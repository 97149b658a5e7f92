// Stand-in for an osmdroid tile provider internal, only the members the decompiled islands call; downloads nothing.
package com;

import android.graphics.drawable.Drawable;

public final class DrawableSink {
    public static final DrawableSink instance = new DrawableSink();

    public void release(Drawable drawable) {
    }
}

// Stand-in for an osmdroid tile provider internal, only the members the decompiled islands call; downloads nothing.
package com;

import android.graphics.drawable.Drawable;

public interface RequestCallback {
    void onRequestDone(TileRequest request, Drawable result);
}

// Stand-in for an osmdroid tile provider internal, only the members the decompiled islands call; downloads nothing.
package com;

import android.graphics.drawable.Drawable;

public abstract class TileLoaderBase {
    public abstract Drawable loadTile(long tileIndex) throws TileException;

    public abstract void onTileLoaded(TileRequest request, Drawable result);
}

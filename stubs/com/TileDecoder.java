// Stand-in for an osmdroid tile provider internal, only the members the decompiled islands call; downloads nothing.
package com;

import android.graphics.drawable.Drawable;

public class TileDecoder {
    public Drawable downloadTile(long tileIndex, int redirects, String url, ProviderListener listener,
            OnlineTileSource tileSource) {
        return null;
    }
}

// Stand-in for an osmdroid tile provider internal, only the members the decompiled islands call; downloads nothing.
package com;

public abstract class ZoomRange implements TileSourceBase {
    public int minZoom;
    public int maxZoom;

    public String getTileUrl(long tileIndex) {
        return null;
    }
}

// Stand-in for the VTM class Viewport: the map position and screen size, with a flat
// screen-to-map conversion (bearing and tilt are not applied).
package com;

public class Viewport {
    public static final int MAX_ZOOM_LEVEL = 20;

    public final MapViewPosition position = new MapViewPosition();
    public final MercatorPoint scratchPoint = new MercatorPoint();
    public int width;
    public int height;

    public int getMaxZoomLevel() {
        return MAX_ZOOM_LEVEL;
    }

    public void setScreenSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** Converts a screen pixel to normalized map coordinates (0..1) around the current center. */
    public void fromScreenPoint(float x, float y, MercatorPoint out) {
        double worldSize = position.mapSize * MapTile.SIZE;
        out.x = position.normX + (x - width / 2.0) / worldSize;
        out.y = position.normY + (y - height / 2.0) / worldSize;
    }
}

// Stand-in for the VTM class MarkerSymbol: a marker bitmap and its anchor (fractions of its size).
package com;

public class MarkerSymbol {
    public final MarkerBitmap bitmap;
    public final float relativeX;
    public final float relativeY;

    public MarkerSymbol(MarkerBitmap bitmap, float relativeX, float relativeY) {
        this.bitmap = bitmap;
        this.relativeX = relativeX;
        this.relativeY = relativeY;
    }
}

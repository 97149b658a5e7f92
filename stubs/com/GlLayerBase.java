// Stand-in for a VTM renderer internal, only the members the decompiled islands call; draws nothing.
package com;

public class GlLayerBase extends FeatureSource {
    public final Object source;
    public final int tileX;
    public final int tileY;
    public final int zoomLevel;

    public GlLayerBase(Object source, int tileX, int tileY, int zoomLevel) {
        this.source = source;
        this.tileX = tileX;
        this.tileY = tileY;
        this.zoomLevel = zoomLevel;
    }

    /** GL resources of a tile layer; release frees them. */
    public static class GlLayer {
        public void release() {
        }
    }
}

// Stand-in for a VTM renderer internal, only the members the decompiled islands call; draws nothing.
package com;

public class IndexConfig extends Renderable {
    public final Object lock = new Object();
    public final LayerBuckets buckets = new LayerBuckets();
    public TaskQueue taskQueue;

    /** Fills tiles with the visible tiles; the zoom level when they changed, else null (none here). */
    public Integer getActiveTiles(NodeList tiles, boolean trim) {
        return null;
    }

    @Override
    public void onBind(RenderState renderState) {
    }

    @Override
    public void onUnbind(RenderState renderState) {
    }
}

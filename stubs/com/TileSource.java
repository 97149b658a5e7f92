// Stand-in for a VTM renderer internal, only the members the decompiled islands call; draws nothing.
package com;

public interface TileSource {
    void fetchTile(GlLayerBase tile, RenderListener listener);

    void cancel();

    void release();

    default void dispose() {
    }

    default void query(FeatureSource tile, TileCallbacks.TileCallback sink) {
    }
}

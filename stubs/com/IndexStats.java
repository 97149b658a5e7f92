// Stand-in for the VTM class ZoomLimiter: asks the tile manager not to load tiles above zoomLimit
// while a layer needs the data of that level.
package com;

public class IndexStats {
    public final LayerManager.TileManager tileManager;
    public final int minZoom;
    public final int maxZoom;
    public final int zoomLimit;

    public IndexStats(LayerManager.TileManager tileManager, int minZoom, int maxZoom, int zoomLimit) {
        this.tileManager = tileManager;
        this.minZoom = minZoom;
        this.maxZoom = maxZoom;
        this.zoomLimit = zoomLimit;
    }

    /** Registers the limit; it matters only when below the maximum zoom. */
    public void apply() {
        if (zoomLimit < maxZoom) {
            tileManager.zoomTable.add(zoomLimit);
        }
    }

    /** A layer that adds and removes the zoom limit. */
    public interface RefreshListener {
        void refresh();

        void releaseTile();
    }

    /** The tile above the zoom limit that holds tile, or null below it. */
    public GlLayerBase getParent(GlLayerBase tile) {
        int diff = tile.zoomLevel - zoomLimit;
        if (diff <= 0) {
            return null;
        }
        return new GlLayerBase(tile.source, tile.tileX >> diff, tile.tileY >> diff, zoomLimit);
    }
}

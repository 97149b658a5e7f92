package com;

/**
 * Adapter that caps the zoom level of requested tiles.
 * Tiles above the given zoom level are fetched as their parent tile at that level.
 */
public class TileZoomAdapter implements TileSource {

    public final TileSource tileSource;
    /**
     * Holds the highest zoom level passed to the constructor, not a shift amount.
     */
    public final int zoomShift;

    /**
     * Create a new TileZoomAdapter for the given tile source.
     *
     * @param tileSource The source of tiles to use.
     * @param zoomLevel The highest zoom level requested from the source.
     */
    public TileZoomAdapter(TileSource tileSource, int zoomLevel) {
        this.tileSource = tileSource;
        this.zoomShift = zoomLevel;
    }

    @Override
    public void fetchTile(GlLayerBase tile, RenderListener renderListener) {
        RenderListener listener = renderListener;
        // t is how many levels the tile lies above the cap. For example, zoom 16 with a cap of 14
        // gives t = 2, so tile (100, 60) is fetched as (25, 15) at zoom 14.
        int t = tile.zoomLevel - zoomShift;
        if (t > 0) {
            GlLayerBase adapted = new GlLayerBase(tile.source, tile.tileX >> t, tile.tileY >> t, zoomShift);
            // The listener keeps both the parent and the requested tile.
            listener = new ScaledRenderListener(renderListener, adapted, tile);
            tile = adapted;
        }
        this.tileSource.fetchTile(tile, listener);
    }

    @Override
    public void cancel() {
        tileSource.cancel();
    }

    @Override
    public void release() {
        tileSource.release();
    }
}

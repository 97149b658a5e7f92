package com;

import org.osmdroid.tileprovider.tilesource.ITileSource;
import org.osmdroid.tileprovider.tilesource.TileSourceFactory;

/**
 * The map screens' default ("typical", map type 1) tile source: osmdroid's OpenStreetMap Mapnik
 * tiles. All four names are the same source.
 */
public final class MapTileSources {
    public static final ITileSource PRIMARY = TileSourceFactory.MAPNIK;
    public static final ITileSource DEFAULT = PRIMARY;
    public static final ITileSource DEFAULT_SOURCE = PRIMARY;
    public static final ITileSource TILE_SOURCE = PRIMARY;

    private MapTileSources() {
    }
}

package com;

import org.osmdroid.tileprovider.tilesource.ITileSource;
import org.osmdroid.tileprovider.tilesource.TileSourceFactory;

/**
 * The other two map types of the map-type dialog: satellite (type 2) and terrain (type 3), as
 * served by osmdroid's tile source list.
 */
public final class OnlineTileSources {
    public static final ITileSource SECONDARY = TileSourceFactory.USGS_SAT;
    public static final ITileSource TERTIARY = TileSourceFactory.OpenTopo;

    private OnlineTileSources() {
    }
}

// Stand-in for an osmdroid tile provider internal, only the members the decompiled islands call; downloads nothing.
package com;

public abstract class TileProvider {
    public final int threadCount;
    public final int queueSize;

    public TileProvider(int threadCount, int queueSize) {
        this.threadCount = threadCount;
        this.queueSize = queueSize;
    }

    public void onDetach() {
    }

    public void removeTileRequest(long tileIndex) {
    }

    public abstract int getMinZoomLevel();

    public abstract int getMaxZoomLevel();

    public abstract TileLoaderBase getTileLoader();

    public abstract void setTileSource(TileSourceBase tileSource);

    public abstract String getProviderName();

    public abstract String getDownloaderName();

    public abstract boolean isOnline();
}

// Stand-in for a VTM renderer internal, only the members the decompiled islands call; draws nothing.
package com;

public abstract class BaseLayer2 {
    public final Object manager;
    public FeatureSource mapTile;
    public boolean canceled;
    public Object tileKey;
    public Object labels;

    public BaseLayer2(Object manager) {
        this.manager = manager;
    }

    public void onComplete(LoadResult result) {
    }

    public void loadTile(TileData tile) {
    }

    public void cancel() {
    }

    public void release() {
    }

    public boolean prepare(FeatureSource tile) {
        return false;
    }
}

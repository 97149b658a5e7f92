// Stand-in for the VTM class VectorTileLayer: a tile layer with vector tile workers, the hooks
// other layers register for decoded features, and its tile renderer. No tiles are decoded.
package com;

import java.util.ArrayList;
import java.util.List;

public class LayerManager extends WorkerPool {
    private static final int WORKER_COUNT = 4;

    /** Hooks that get each decoded feature of a tile (WriteListener nodes). */
    public final IntrusiveList.Container listeners = new IntrusiveList.Container();
    public final TileManager tileManager = new TileManager();
    public final TileRenderer tileRenderer;

    public LayerManager(HostView host) {
        super(host, newWorkers());
        tileRenderer = new TileRenderer();
        renderer = tileRenderer;
    }

    private static TileWorker[] newWorkers() {
        TileWorker[] workers = new TileWorker[WORKER_COUNT];
        for (int i = 0; i < WORKER_COUNT; i++) {
            workers[i] = new VectorTileWorker();
        }
        return workers;
    }

    /** Hook for the features of a tile being decoded. */
    public interface WriteListener {
        boolean onAccept(FeatureSource tile, TileDataSet buckets, TileData element, TileCallbacks style, int level);

        void onComplete(FeatureSource tile, boolean success);
    }

    /** Tile bookkeeping; zoomTable lists the zoom levels above which tiles are not loaded. */
    public static class TileManager {
        public final List<Integer> zoomTable = new ArrayList<>();
    }
}

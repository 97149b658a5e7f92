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

    // Members the decompiled tile layer islands use.
    public final Object manager = this;
    public final ListNode writeListeners = new ListNode();
    public final ListNode readListeners = new ListNode();
    public ThemeSource resourceTracker;

    public interface LabelHandler {
        void onComplete(FeatureSource tile, boolean success);
    }

    public interface TileHandler {
        boolean onAccept(FeatureSource tile, TileDataSet buckets, TileData element);

        void onComplete(FeatureSource tile, boolean success);
    }

    /** Applies a press or release effect to a tile's labels; nothing is drawn. */
    public void applyStyle(Object tileKey, Object labels, TileData element, InteractionBase<?> effect, int level) {
    }
}

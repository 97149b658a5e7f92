// Stand-in for the VTM class TileLayer: a map layer with a queue of tile jobs and a set of tile
// workers. No tiles are loaded or drawn.
package com;

public class WorkerPool extends DrawableLayer {
    public static final Logger3 LOG = LoggerFactory.getLogger(WorkerPool.class);

    public final TaskQueue taskQueue = new TaskQueue();
    public final TileWorker[] workers;
    /** Render theme of the layer; it also maps tag keys for the layers built on this one. */
    public LabelStyler keyMapper;
    public boolean ready;

    public WorkerPool(HostView host, TileWorker[] workers) {
        super(host);
        this.workers = workers;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    /** Drops queued tile jobs so tiles are loaded again. */
    public void reload() {
        taskQueue.executor.clear();
    }
}

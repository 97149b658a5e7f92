/*
 * Drawable layer that owns a task queue and an array of pool threads that work on it. The
 * constructor points the IndexConfig at the same queue and installs it as the layer's renderer.
 * Map events drive the threads: a clear event empties the index buckets and queued jobs, and a
 * clear or position event whose update changes the queue wakes every thread. cancelThreads stops
 * all of them and can block until each has terminated. The threads array is not assigned in this
 * class and must be set before any of these methods run.
 */
package com;

public abstract class ManagedTaskGroup extends DrawableLayer implements HostView.UpdateListener
{
    public final TaskQueue scheduler;
    public PoolThread[] threads;
    
    public ManagedTaskGroup(final HostView hostView, final TaskQueue scheduler, final IndexConfig indexConfig) {
        super(hostView);
        indexConfig.taskQueue = scheduler;
        this.scheduler = scheduler;
        super.renderer = indexConfig;
    }
    
    public void cancelThreads(final boolean wait) {
        // Cancel and terminate are requested for every thread first, so all of them begin shutting
        // down before the waiting pass starts.
        final PoolThread[] threads = this.threads;
        for (int length = threads.length, i = 0; i < length; ++i) {
            final PoolThread poolThread = threads[i];
            poolThread.cancel();
            if (!poolThread.isTerminated()) {
                poolThread.terminate();
            }
        }
        if (!wait) {
            return;
        }
        final PoolThread[] threads2 = this.threads;
        for (int length2 = threads2.length, j = 0; j < length2; ++j) {
            final PoolThread poolThread2 = threads2[j];
            if (!poolThread2.isTerminated()) {
                // Waits on the thread's own monitor in 100 ms slices and rechecks isTerminated
                // after each, so a missed notify delays the check by at most 100 ms.
                synchronized (poolThread2) {
                    while (!poolThread2.isTerminated()) {
                        try {
                            poolThread2.wait(100L);
                        }
                        catch (final InterruptedException ex) {
                            // When the waiting caller is interrupted, the pool thread is
                            // interrupted instead and waiting resumes until it reports terminated.
                            poolThread2.interrupt();
                        }
                    }
                }
            }
        }
    }
    
    @Override
    public void onEvent(final MapEvent event, final MapViewPosition mapViewPosition) {
        if (event == HostView.CLEAR_EVENT) {
            // The renderer is locked first and then the config's own lock, and the queue's jobs
            // are cleared while the renderer lock is still held.
            synchronized (this.renderer) {
                final IndexConfig config = (IndexConfig)this.renderer;
                synchronized (config.lock) {
                    config.buckets.clear();
                    final LayerBuckets buckets = config.buckets;
                    // After clear the buckets are left as a one-slot array with a count of 0.
                    buckets.items = new LayerItem[1];
                    buckets.count = 0;
                }
                this.scheduler.clearJobs();
            }
            // Threads are woken only when update reports a change for the new position.
            if (this.scheduler.update(mapViewPosition)) {
                this.notifyThreads();
                return;
            }
        }
        else if (event == HostView.POSITION_EVENT && this.scheduler.update(mapViewPosition)) {
            this.notifyThreads();
        }
    }
    
    /**
     * Wakes each thread with notify on its own monitor, whether or not it is waiting.
     */
    public void notifyThreads() {
        final PoolThread[] threads = this.threads;
        for (int length = threads.length, i = 0; i < length; ++i) {
            final PoolThread poolThread = threads[i];
            synchronized (poolThread) {
                poolThread.notify();
            }
        }
    }
    
    /**
     * Only threads with the waiting flag set are notified, and the flag is cleared under the same
     * monitor, so each wait is signalled once.
     */
    public void signalAll() {
        final PoolThread[] threads = this.threads;
        for (int length = threads.length, i = 0; i < length; ++i) {
            final PausableThread thread = threads[i];
            synchronized (thread) {
                if (thread.waiting) {
                    thread.waiting = false;
                    thread.notify();
                }
            }
        }
    }
}

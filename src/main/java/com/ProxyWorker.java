/*
 * Fills a cache from a source on a worker thread and reports progress. CacheFillTask starts from
 * the offset that cache.a() returns, reads the source in 8192-byte chunks until a read returns -1,
 * and hands each chunk to the cache while holding shutdownLock, so a chunk write and a shutdown
 * never overlap. shutdown sets cancelled, interrupts the worker thread and calls cache.b() under
 * the same lock. onProgress turns byte counts into a percent, tells the listener when it changes
 * and wakes threads waiting on progressLock.
 */
package com;

import com.facebook.ads.internal.v.b.a_2;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

public class ProxyWorker {
    public final a_2 cache;
    /**
     * Volatile so the fill thread sees a cancellation set by the thread that calls shutdown.
     */
    public volatile boolean cancelled;
    public final AtomicInteger errorCount;
    /**
     * Starts at -1, so the first report in the usual 0 to 100 range counts as a change.
     */
    public volatile int lastPercent = -1;
    public final Object progressLock;
    public final Object shutdownLock = new Object();
    public final com.facebook.ads.internal.v.b.n source;
    public volatile Thread worker;

    public ProxyWorker(com.facebook.ads.internal.v.b.n source, a_2 cache) {
        progressLock = new Object();
        Objects.requireNonNull(source);
        this.source = source;
        Objects.requireNonNull(cache);
        this.cache = cache;
        errorCount = new AtomicInteger();
    }

    public void shutdown() {
        synchronized (shutdownLock) {
            String message = "Shutdown proxy for " + source;
            try {
                cancelled = true;
                if (worker != null) {
                    worker.interrupt();
                }
                cache.b();
            } catch (com.facebook.ads.internal.v.b.l e2) {
                boolean interrupted = e2 instanceof com.facebook.ads.internal.v.b.i;
            }
        }
    }

    public final void closeSource() {
        try {
            source.b();
        } catch (com.facebook.ads.internal.v.b.l | IllegalArgumentException e) {
            new com.facebook.ads.internal.v.b.l("Error closing source " + source, e);
        }
    }

    public final boolean isStopped() {
        // True once the calling thread is interrupted or shutdown has run; isInterrupted reads the
        // flag without clearing it.
        return Thread.currentThread().isInterrupted() || cancelled;
    }

    public final void onProgress(long fetchedBytes, long totalBytes) {
        // A total of 0 counts as complete; 4096 of 16384 bytes gives 409600 / 16384 = 25. A
        // negative total, such as the -1 start value, still updates lastPercent but notifies no
        // listener.
        int percent = totalBytes == 0 ? 100 : (int) ((fetchedBytes * 100) / totalBytes);
        boolean notifiedChange = percent != lastPercent;
        if (totalBytes >= 0 && notifiedChange) {
            // Assumes this instance is an HttpProxyCache to reach its listener and sources.
            HttpProxyCache proxy = (HttpProxyCache) this;
            com.facebook.ads.internal.v.b.b listener = proxy.cacheListener;
            if (listener != null) {
                listener.a(proxy.fileCache.a, proxy.urlSource.a, percent);
            }
        }
        lastPercent = percent;
        // Waiters on progressLock are woken on every call, whether or not the percent changed.
        synchronized (progressLock) {
            progressLock.notifyAll();
        }
    }


    public class CacheFillTask implements Runnable {
        private CacheFillTask() {
        }


        @Override
        public void run() {
            int offset = 0;
            int sourceLength = -1;
            try {
                offset = cache.a();
                source.a(offset);
                sourceLength = source.a();
                byte[] bytes = new byte[8192];
                while (true) {
                    int readBytes = source.a(bytes);
                    if (readBytes == -1) {
                        break;
                    }
                    // Checking isStopped under the lock means a shutdown that has already taken
                    // the lock stops the task before it writes this chunk.
                    synchronized (shutdownLock) {
                        if (isStopped()) {
                            return;
                        }
                        cache.a(bytes, readBytes);
                    }
                    offset += readBytes;
                    onProgress(offset, sourceLength);
                }
                synchronized (shutdownLock) {
                    // cache.c() runs only if the task was not stopped and the two a() results are
                    // equal.
                    if (!isStopped() && cache.a() == source.a()) {
                        cache.c();
                    }
                }
            } catch (Throwable th) {
                // Any failure is counted in errorCount and ends the task; the finally block still
                // closes the source.
                errorCount.incrementAndGet();
                boolean interrupted = th instanceof com.facebook.ads.internal.v.b.i;
            } finally {
                closeSource();
                // The last report wakes progressLock waiters even after an error or an early
                // return.
                onProgress(offset, sourceLength);
            }
        }
    }
}

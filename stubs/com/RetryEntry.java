// Stand-in for an osmdroid tile provider internal, only the members the decompiled islands call; downloads nothing.
package com;

public class RetryEntry {
    public final long[] delays;
    public long retryAt;
    private int attempt;

    public RetryEntry(long[] delays) {
        this.delays = delays;
        scheduleNext();
    }

    /** Moves the next allowed attempt further out, by the next delay in the list. */
    public void scheduleNext() {
        long delay = delays.length == 0 ? 0 : delays[Math.min(attempt, delays.length - 1)];
        attempt++;
        retryAt = System.nanoTime() / 1000000L + delay;
    }
}

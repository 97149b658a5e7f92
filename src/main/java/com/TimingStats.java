/*
 * Plain mutable holder for update time, bytes read, elapsed nanoseconds, file size and offset.
 */
package com;

public final class TimingStats {
    public long lastUpdate;
    public long bytesRead;
    public long elapsedNanos;
    public long fileSize;
    public long offset;
}

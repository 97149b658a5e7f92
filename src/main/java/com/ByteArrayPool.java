/*
 * Keeps returned byte arrays for reuse up to a total of sizeLimit bytes. getBuffer hands out the
 * smallest pooled array at least as long as asked for, or a new one, and returnBuffer pools an
 * array and then evicts the oldest while the total is over the limit. Each pooled array sits in
 * both lists, so every add and remove touches both lists under the pool's lock.
 */
package com;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ByteArrayPool {
    public static final Comparator<byte[]> BY_LENGTH = new Comparator<byte[]>() {
        @Override
        public int compare(byte[] obj1, byte[] obj2) {
            return obj1.length - obj2.length;
        }
    };
    public int currentSize = 0;
    public final List<byte[]> lruBuffers = new ArrayList(); // oldest returned first
    public final List<byte[]> sortedBuffers = new ArrayList(64); // length-ordered
    public final int sizeLimit;

    public ByteArrayPool(int i) {
        this.sizeLimit = i;
    }

    public synchronized byte[] getBuffer(int i) {
        for (int i2 = 0; i2 < this.sortedBuffers.size(); i2++) {
            byte[] buffer = this.sortedBuffers.get(i2);
            // The list is in length order, so the first fit is the smallest: with 16 and 64
            // pooled, asking for 20 returns the 64-byte array, which is longer than asked.
            if (buffer.length >= i) {
                this.currentSize -= buffer.length;
                this.sortedBuffers.remove(i2);
                this.lruBuffers.remove(buffer);
                return buffer;
            }
        }
        return new byte[i];
    }

    public void returnBuffer(byte[] buffer) {
        synchronized (this) {
            // A null array, or one longer than the whole limit, is dropped rather than pooled.
            if (buffer != null && buffer.length <= this.sizeLimit) {
                this.lruBuffers.add(buffer);
                int binarySearch = Collections.binarySearch(this.sortedBuffers, buffer, BY_LENGTH);
                if (binarySearch < 0) {
                    binarySearch = -binarySearch - 1;
                }
                this.sortedBuffers.add(binarySearch, buffer);
                this.currentSize += buffer.length;
                synchronized (this) {
                    // Example: limit 100 with 60 and then 30 pooled; returning 40 makes 130, and
                    // evicting the oldest, the 60, leaves 70.
                    while (this.currentSize > this.sizeLimit) {
                        byte[] removed = this.lruBuffers.remove(0);
                        this.sortedBuffers.remove(removed);
                        this.currentSize -= removed.length;
                    }
                }
            }
        }
    }
}

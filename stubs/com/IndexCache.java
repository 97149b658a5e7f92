// Stand-in for the VTM class IndexCache: the tile index cache of a map file; nothing is cached.
package com;

import java.io.RandomAccessFile;

public class IndexCache {
    public final RandomAccessFile inputFile;
    public final int capacity;

    public IndexCache(RandomAccessFile inputFile, int capacity) {
        this.inputFile = inputFile;
        this.capacity = capacity;
    }
}

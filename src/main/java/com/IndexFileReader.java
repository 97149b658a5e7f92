/*
 * Reads 5-byte big-endian offsets from a sub-file's index region, loading 128 entries per block
 * and caching blocks in a synchronized LruMap keyed by level and block number. readIndexEntry is
 * synchronized, so seek and read on the shared file don't interleave.
 */
package com;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Collections;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

public class IndexFileReader {
    private static final int BLOCK_SIZE64 = 128;
    public final RandomAccessFile file;
    public static final Logger LOG = Logger.getLogger(IndexFileReader.class.getName());
    private static final int ENTRY_SIZE = 5;
    private static final int INDEX_CACHE_SIZE = ENTRY_SIZE * 128;
    public final Map<IndexCacheKey, byte[]> blockCache;

    public IndexFileReader(RandomAccessFile file2, int capacity) {
        this.file = file2;
        this.blockCache = Collections.synchronizedMap(new LruMap(capacity));
    }

    /**
     * Returns -1 when the cell is at or past blocksCount, when a block read comes up short, or on
     * IOException. For example, cell 300 lies in block 2, which is read from indexStart plus 1280,
     * and its entry starts at byte 220 of that block.
     */
    public synchronized long readIndexEntry(SubFileInfo level, long cellNumber) {
        try {
            if (cellNumber >= level.blocksCount) {
                return -1;
            }
            long blockNumber = cellNumber / BLOCK_SIZE64;
            IndexCacheKey key = new IndexCacheKey(level, blockNumber);
            byte[] block = this.blockCache.get(key);
            if (block == null) {
                long blockStart = (ENTRY_SIZE * BLOCK_SIZE64 * blockNumber) + level.indexStart;
                // The last block may hold fewer than 128 entries, so its size is clamped to end at
                // indexEnd.
                int blockSize = Math.min(INDEX_CACHE_SIZE, (int) (level.indexEnd - blockStart));
                block = new byte[blockSize];
                this.file.seek(blockStart);
                int len = this.file.read(block, 0, blockSize);
                if (len != blockSize) {
                    LOG.warning("reading the current index block has failed");
                    return -1;
                }
                this.blockCache.put(key, block);
            }
            int blockPos = (int) ((cellNumber % BLOCK_SIZE64) * ENTRY_SIZE);
            // Each byte is masked with 255 to undo sign extension before it is shifted into a
            // 40-bit big-endian value.
            return (((long) block[blockPos + 4]) & 255) | ((((long) block[blockPos]) & 255) << 32) | ((((long) block[blockPos + 1]) & 255) << 24) | ((((long) block[blockPos + 2]) & 255) << 16) | ((((long) block[blockPos + 3]) & 255) << 8);
        } catch (IOException e) {
            LOG.log(Level.SEVERE, null, e);
            return -1;
        }
    }
}

/*
 * Holds a level-sorted linked list of render buckets and packs their data into two pooled GL
 * buffers. getOrCreateBucket finds or inserts a bucket for a level, caching the last one it
 * returned. upload sums the sizes, then fills one short buffer in a fixed order: optional quad
 * corners, line buckets (type 2), point buckets (type 0), then all other types. It records
 * offsets, checks the totals and uploads. destroy and replaceBuckets release the buckets and
 * recycle the buffers.
 */
package com;

import java.nio.Buffer;
import java.nio.ShortBuffer;

public class LayerVertexBatch extends GlLayerBase.GlLayer {

    public static final Logger3 logger = LoggerFactory.getLogger(LayerVertexBatch.class);

    // shorts per vertex, indexed by bucket type
    public static final int[] componentCounts = new int[]{
            4, 6, 2,
            2, 4, 2,
            6, 6, 2,
    };

    /**
     * Four (x, y) corner pairs of a tile-sized square: (0,S), (S,S), (0,0), (S,0), where S is
     * tileSize times shortSize.
     */
    public static short[] quadIndices = {
            0, (short) (MapConstants2.tileSize * BufferPool.shortSize),
            (short) (MapConstants2.tileSize * BufferPool.shortSize), (short) (MapConstants2.tileSize * BufferPool.shortSize),
            0, 0,
            (short) (MapConstants2.tileSize * BufferPool.shortSize), 0,
    };

    /**
     * The list is kept in ascending level order by getOrCreateBucket, with at most one bucket per
     * level.
     */
    public RenderBucket bucketHead;
    public RenderBucket lastBucket;
    public GlBufferPool vertexBuffer;
    public GlBufferPool indexBuffer;

    /**
     * Slot 0 receives the byte offset where point data begins in the vertex buffer.
     */
    public int[] bucketOffsets = {0, 0};


    @Override
    public void release() {
        destroy();
    }

    /**
     * Binds whichever of the two pooled buffers exist.
     */
    public void unloadBuffers() {
        if (vertexBuffer != null)
            vertexBuffer.bind();

        if (indexBuffer != null)
            indexBuffer.bind();
    }

    public void destroy() {
        // Releases every bucket and empties the list; lastBucket is cleared so getOrCreateBucket
        // cannot hand back a released bucket.
        replaceBuckets(null);
        lastBucket = null;

        GlBufferPool.recycle(vertexBuffer);
        vertexBuffer = null;

        GlBufferPool.recycle(indexBuffer);
        indexBuffer = null;
    }

    public boolean upload(boolean withQuadIndices) {
        int size = 0;

        RenderBucket bucket = bucketHead;

        while (bucket != null) {
            // Size is counted in shorts; for example, 10 point vertices (4 shorts each) plus 5
            // line vertices (2 shorts each) give 50.
            size += bucket.vertexCount * componentCounts[bucket.type];
            bucket = bucket.next;
        }

        // With nothing to draw, both GPU buffers are returned to the pool and the caller gets
        // false.
        if (size <= 0) {

            GlBufferPool.recycle(vertexBuffer);
            vertexBuffer = null;
            GlBufferPool.recycle(indexBuffer);
            indexBuffer = null;

            return false;
        }

        // Room for the eight shorts of quadIndices at the front of the buffer.
        if (withQuadIndices)
            size += 8;

        ShortBuffer vboData = BufferPool.allocateShortBuffer(size);

        if (withQuadIndices)
            vboData.put(quadIndices, 0, 8);

        int indiceCount = 0;
        bucket = bucketHead;
        while (bucket != null) {
            indiceCount += bucket.indexCount;
            bucket = bucket.next;
        }

        ShortBuffer idxBuf = null;
        if (indiceCount > 0)
            idxBuf = BufferPool.allocateShortBuffer(indiceCount);

        // The quad supplies four vertices, so line vertex offsets start after them; without the
        // quad they start at 0.
        int vboIndex = 4;

        if (!withQuadIndices)
            vboIndex = 0;

        bucket = bucketHead;
        while (bucket != null) {
            if (bucket.type == 2) {
                bucket.fill(vboData, idxBuf);
                // vertexOffset is a vertex index, not a short index.
                bucket.vertexOffset = vboIndex;
                vboIndex += bucket.vertexCount;
            }

            bucket = bucket.next;
        }
        // Converts the short position to bytes; for example, 8 quad shorts plus 5 line vertices at
        // 2 shorts each give 18 shorts, so 36 bytes.
        bucketOffsets[0] = (vboData.position()) * 2;
        // Point offsets restart at zero, counted from the byte offset just recorded.
        vboIndex = 0;

        bucket = bucketHead;
        while (bucket != null) {
            if (bucket.type == 0) {
                bucket.fill(vboData, idxBuf);
                bucket.vertexOffset = vboIndex;
                vboIndex += bucket.vertexCount;
            }

            bucket = bucket.next;
        }

        bucket = bucketHead;
        while (bucket != null) {
            if (bucket.type == 0 ||
                    bucket.type == 2) {
                bucket = bucket.next;
                continue;
            }
            // Remaining bucket types are appended in list order, and no vertexOffset is set for
            // them here.
            bucket.fill(vboData, idxBuf);

            bucket = bucket.next;
        }
        // If the summed size disagrees with what the fill calls wrote, nothing is uploaded and the
        // existing GPU buffers stay as they were.
        if (size != vboData.position()) {
            logger.log("wrong vertex buffer size: " +
                    " new size: " + size + " buffer pos: " + vboData.position()
                    + " buffer limit: " + vboData.limit() + " buffer fill: " + vboData.remaining());
            return false;

        }

        if (indiceCount > 0 && (indiceCount != idxBuf.position())) {
            logger.log("wrong indice buffer size: " +
                    " new size: " + indiceCount + " buffer pos: " + idxBuf.position()
                    + " buffer limit: " + idxBuf.limit() + " buffer fill: " + idxBuf.remaining());
            return false;
        }

        if (vertexBuffer == null) {
            vertexBuffer = GlBufferPool.obtain(34962, size);
        }
        // flip sets the limit to the written position and rewinds; the byte count is the number of
        // shorts times 2.
        vertexBuffer.uploadData(((Buffer) vboData).flip(), size * 2);
        if (indiceCount > 0) {
            if (indexBuffer == null) {
                indexBuffer = GlBufferPool.obtain(34963, indiceCount);
            }
            indexBuffer.uploadData(((Buffer) idxBuf).flip(), indiceCount * 2);
        }

        return true;
    }

    public final RenderBucket getOrCreateBucket(int level, int type) {
        RenderBucket bucket = null;

        // Fast path: the same level as the previous call returns the cached bucket, and asking for
        // a different type there throws.
        if (lastBucket != null && lastBucket.level == level) {
            if (lastBucket.type != type) {
                logger.logFormat("BUG wrong bucket {} {} on level {}", lastBucket.type, type, level);
                throw new IllegalArgumentException();
            }

            return lastBucket;
        }
        RenderBucket prev = bucketHead;

        // An empty list, or a level below the head, means the new bucket goes at the front.
        if (prev == null || prev.level > level) {
            prev = null;

        } else {
            // For a higher level, the scan starts at lastBucket instead of the head, skipping the
            // earlier part of the list.
            if (lastBucket != null && level > lastBucket.level)
                prev = lastBucket;

            while (prev != null) {
                if (prev.level == level) {
                    bucket = prev;
                    break;
                }

                // The scan stops at the last bucket whose level is at most the requested one; with
                // levels 1, 3, 5 and a request for 4, it stops at 3 and links the new bucket
                // between 3 and 5.
                if (prev.next == null
                        || ((RenderBucket) prev.next).level > level)
                    break;

                prev = (RenderBucket) prev.next;
            }
        }

        if (bucket == null) {
            // Types with no branch here (for example 4, 6 or 7) leave bucket null and throw below.
            if (type == 0) {
                bucket = new PointBucket(level);
            } else if (type == 2) {
                bucket = new LineBucket(level);
            } else if (type == 1) {
                bucket = new MeshBucket2(level);
            } else if (type == 3) {
                bucket = new TextBucket(level);
            } else if (type == 5) {
                bucket = new SymbolBucket(level);
            } else if (type == 8) {
                bucket = new StateLayer(level);
            }

            if (bucket == null)
                throw new IllegalArgumentException();

            if (prev == null) {
                bucket.next = bucketHead;
                bucketHead = bucket;
            } else {
                bucket.next = prev.next;
                prev.next = bucket;
            }

        }

        // An existing bucket at this level with a different type is rejected.
        if (bucket.type != type) {
            logger.logFormat("BUG wrong bucket {} {} on level {}", bucket.type, type, level);
            throw new IllegalArgumentException();
        }

        lastBucket = bucket;

        return bucket;
    }

    /**
     * Releases only the old list; the new head is installed as given, and lastBucket is not
     * cleared here.
     */
    public void replaceBuckets(RenderBucket newHead) {
        RenderBucket bucket = bucketHead;

        while (bucket != null) {
            bucket.release();
            bucket = (RenderBucket) bucket.next;
        }
        bucketHead = newHead;
    }
}

/*
 * Pools GL buffer objects in two static free lists, slot 0 for the GL_ARRAY_BUFFER target and slot
 * 1 for all others. obtain hands out a buffer and generates ten new names when a list is empty.
 * recycle pushes a buffer back with its storage intact, and uploadData fills a buffer and updates
 * the global byte total. Once that total reaches 16 MB, freeUnusedBuffers deletes buffers that
 * hold storage.
 */
package com;

import java.nio.Buffer;
import java.nio.IntBuffer;

public final class GlBufferPool extends IntrusiveList<GlBufferPool> {
    public static final Logger3 log = LoggerFactory.getLogger(GlBufferPool.class);

    public static int allocatedBytes;

    public final static GlBufferPool freeLists[] = new GlBufferPool[2];
    /**
     * Expected length of each free list: raised by refill batches and recycle, lowered by obtain
     * and deletions.
     */
    public final static int[] freeCounts = new int[2];

    public int glName;
    public int target;

    /**
     * Bytes last allocated with bufferData; bufferSubData leaves it unchanged, so it is capacity,
     * not data length.
     */
    public int size;

    public GlBufferPool(int target, int glName) {
        this.glName = glName;
        this.target = target;
    }

    public static void freeUnusedBuffers() {
        final int minFree = 1024 * 1024;

        if (allocatedBytes < 16 * minFree)
            return;

        log.debug("use: " + (allocatedBytes / minFree) + "MB");

        int before = allocatedBytes;
        int free = 0;
        synchronized (GlBufferPool.class) {
            int max = 10;
            int[] buf = new int[max];

            for (int i = 0; i < freeLists.length; i++) {
                GlBufferPool h = freeLists[i];
                if (h == null) {
                    log.debug("nothing to free");
                    continue;
                }

                int cnt = 0;
                // Scanning starts after the head, so the head buffer is never deleted here.
                h = freeLists[i].next;
                GlBufferPool prev = freeLists[i];
                while (h != null) {
                    if (h.size <= 0) {
                        // no data
                        prev = h;
                        h = h.next;
                        continue;
                    }
                    free += h.size;

                    h.size = 0;
                    buf[cnt++] = h.glName;

                    prev.next = h.next;
                    h = h.next;

                    // free accumulates across both lists, so once it exceeds 1 MB each further
                    // list gives up at most one buffer.
                    if (cnt == max || minFree < free)
                        break;
                }

                if (cnt > 0) {
                    IntBuffer ret = BufferAllocator.allocateInt(cnt);
                    ret.put(buf, 0, cnt);
                    ((Buffer) ret).flip();

                    GlBackend.gl.deleteBuffers(cnt, ret);
                    freeCounts[i] -= cnt;
                }
            }
        }

        allocatedBytes = before - free;
        log.debug("now: " + (allocatedBytes / minFree) + "MB");
    }

    public static void refill(int target, int num) {
        int[] objs = GlEnums.genBuffers(num);

        // 34962 is GL_ARRAY_BUFFER
        int type = target == 34962 ? 0 : 1;
        for (int i = 0; i < num; i++) {
            GlBufferPool p = new GlBufferPool(target, objs[i]);
            p.next = freeLists[type];
            freeLists[type] = p;
        }
    }

    public synchronized static GlBufferPool obtain(int target, int size) {
        // 34962 is GL_ARRAY_BUFFER
        int type = target == 34962 ? 0 : 1;

        int chunk = 10;

        if (freeLists[type] == null) {
            // An empty list while the count is nonzero means count and list disagree, so this
            // fails instead of refilling.
            if (freeCounts[type] != 0)
                throw new IllegalStateException("lost objects: "
                        + freeCounts[type]);

            refill(target, chunk);
            freeCounts[type] += chunk;
        }

        freeCounts[type]--;

        if (size != 0) {
            GlBufferPool f = freeLists[type];
            GlBufferPool best = null;
            GlBufferPool prev = null;

            // best keeps the predecessor of the smallest buffer larger than size
            while (f != null) {
                // Best fit among buffers strictly larger than size: for A(0) -> B(500) -> C(300)
                // and size 200, best ends as B, so C is unlinked and returned.
                if (f.size > size) {
                    if (best == null || best.next.size > f.size) {
                        best = prev;
                    }
                }

                prev = f;
                f = f.next;
            }

            if (best != null && best != freeLists[type]) {
                f = best.next;
                best.next = f.next;
                f.next = null;
                return f;
            }
        }

        // Otherwise the head is taken; the refill above keeps the list non-empty.
        GlBufferPool p = freeLists[type];
        freeLists[type] = freeLists[type].next;
        p.next = null;
        return p;
    }

    /**
     * Always returns null, so a caller can clear its reference with buf = recycle(buf).
     */
    public synchronized static GlBufferPool recycle(GlBufferPool b) {
        if (b == null)
            return null;

        // 34962 is GL_ARRAY_BUFFER
        int type = b.target == 34962 ? 0 : 1;
        b.next = freeLists[type];
        freeLists[type] = b;
        freeCounts[type]++;
        return null;
    }

    public void bind() {
        GlBinder.bind(target, glName);
    }

    public void uploadData(Buffer data, int size) {
        // A nonzero position is taken as an unflipped buffer: flip sets limit to that position and
        // position to 0.
        if (data.position() != 0) {
            log.debug("flip your buffer!");
            data.flip();
        }

        GlBinder.bind(target, glName);

        if (!GlBackend.forceBufferData) {
            // do not allocate new buffer if data fits into the old one.
            if (this.size > size && this.size < 4 * size) {
                GlBackend.gl.bufferSubData(target, 0, size, data);
                return;
            }
        }

        allocatedBytes += size - this.size;
        this.size = size;

        // 35044 is GL_STATIC_DRAW
        GlBackend.gl.bufferData(target, size, data, 35044);
    }
}

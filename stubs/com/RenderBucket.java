// Stand-in for a VTM renderer internal, only the members the decompiled islands call; draws nothing.
package com;

import java.nio.ShortBuffer;

public class RenderBucket {
    public byte type;
    public int level;
    public RenderBucket next;
    public int vertexCount;
    public int indexCount;
    public int vertexOffset;

    public RenderBucket(byte type, int level) {
        this.type = type;
        this.level = level;
    }

    /** Writes the vertices and indices into the buffers; the stand-in holds none. */
    public void fill(ShortBuffer vertices, ShortBuffer indices) {
    }

    public void release() {
    }

    /** The next bucket of another type, after the ones a renderer would draw. */
    public static RenderBucket skip(RenderBucket bucket) {
        byte type = bucket.type;
        RenderBucket next = bucket.next;
        while (next != null && next.type == type) {
            next = next.next;
        }
        return next;
    }
}

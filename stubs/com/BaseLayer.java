// Stand-in for the VTM class RenderBucket: a chain of geometry buckets (a RenderBucket of the
// decompiled renderer islands).
package com;

public class BaseLayer extends RenderBucket {
    public BaseLayer next;

    /** Prepares the bucket for drawing; nothing is drawn. */
    public void compile() {
    }

    public void clear() {
    }

    // Members the decompiled layer islands use (type and level come from RenderBucket).
    public BaseLayer() {
        super((byte) 0, 0);
    }

    public BaseLayer(byte type, boolean quads, boolean indexed) {
        super(type, 0);
    }

    public void finish() {
    }
}

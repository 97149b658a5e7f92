// Stand-in for the VTM class RenderBucket: a chain of geometry buckets.
package com;

public class BaseLayer {
    public BaseLayer next;

    /** Prepares the bucket for drawing; nothing is drawn. */
    public void compile() {
    }

    public void clear() {
    }
}

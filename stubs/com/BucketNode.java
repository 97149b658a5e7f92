// Stand-in for the VTM class RenderBucket: a chain of geometry buckets of one type each.
package com;

public class BucketNode {
    public BucketNode next;
    public int type;

    /** The theme style a bucket is drawn with. */
    public static class StyleRef {
        public Object style;
    }
}

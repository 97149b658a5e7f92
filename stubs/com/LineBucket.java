// Stand-in for a VTM renderer internal, only the members the decompiled islands call; draws nothing.
package com;

public class LineBucket extends RenderBucket {
    public LineBucket(int level) {
        super((byte) 2, level);
    }

    public static final class Renderer {
        public static RenderBucket draw(RenderBucket bucket, RenderState state, float scale, boolean projected) {
            return skip(bucket);
        }
    }
}

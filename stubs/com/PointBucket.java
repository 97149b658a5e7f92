// Stand-in for a VTM renderer internal, only the members the decompiled islands call; draws nothing.
package com;

public class PointBucket extends RenderBucket {
    public PointBucket(int level) {
        super((byte) 0, level);
    }

    public static final class Renderer {
        public static RenderBucket draw(RenderBucket bucket, RenderState state, float scale, LayerVertexBatch layers) {
            return skip(bucket);
        }
    }
}

// Stand-in for a VTM renderer internal, only the members the decompiled islands call; draws nothing.
package com;

public class MeshBucket2 extends RenderBucket {
    public MeshBucket2(int level) {
        super((byte) 1, level);
    }

    public static final class Renderer {
        public static RenderBucket draw(RenderBucket bucket, RenderState state, float scale, LayerVertexBatch layers) {
            return skip(bucket);
        }
    }
}

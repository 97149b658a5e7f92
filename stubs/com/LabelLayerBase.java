// Stand-in for the VTM class TextureBucket: a bucket of textured quads, and its shared shader.
package com;

public class LabelLayerBase extends BucketNode {
    public static final Shader shader = new Shader();

    public boolean fixed;
    public TextureEntry textures;
    public int vertexOffset;

    public static class Shader extends ShaderBase {
        public int mvpUniform;
        public int projUniform;
        public int scaleUniform;
        public int coordScaleUniform;
        public int texSizeUniform;
        public int positionAttr;
        public int texCoordAttr;
    }

    // Members the decompiled label layer islands use; nothing is drawn.
    public static final TexturePool texturePool = new TexturePool();
    public final VertexItems vertexItems = new VertexItems();
    public int level;
    public int numVertices;

    public LabelLayerBase() {
    }

    public LabelLayerBase(byte type) {
        this.type = type;
    }

    public void clear() {
    }

    public void compile() {
    }

    /** Hands out label textures. */
    public static class TexturePool {
        public LabelBatch acquire() {
            return new LabelBatch();
        }
    }

    /** Vertex data of the quads; the stand-in keeps none. */
    public static class VertexItems {
        public void add(short a, short b, short c, short d, short e, short f) {
        }
    }

    public ListNode labels;

    public void prepare() {
    }
}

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
}

// Stand-in for the VTM bitmap bucket shader.
package com;

public class TextureShader extends ShaderBase {
    public int mvpUniform;
    public int scaleUniform;
    public int positionAttr;
    public int texCoordAttr;
}

// Stand-in for the VTM circle bucket shader.
package com;

public class CircleShader extends ShaderBase {
    public int mvpUniform;
    public int fillColorUniform;
    public int radiusUniform;
    public int strokeColorUniform;
    public int strokeWidthUniform;
    public int positionAttr;
}

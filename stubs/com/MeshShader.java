// Stand-in for the VTM mesh bucket shader.
package com;

public class MeshShader extends ShaderBase {
    public int mvpUniform;
    public int colorUniform;
    public int heightUniform;
    public int positionAttr;
}

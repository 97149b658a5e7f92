// Stand-in for the VTM class GLShader: without GL no program is compiled, so loadProgram reports
// failure and locations stay unset.
package com;

public class ShaderBase {
    public int program;

    public boolean loadProgram(String vertexSource, String fragmentSource) {
        return false;
    }

    public int getUniformLocation(String name) {
        return -1;
    }

    public int getAttribLocation(String name) {
        return -1;
    }

    public void useProgram() {
    }
}

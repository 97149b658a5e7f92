// Stand-in for the VTM polygon bucket shader.
package com;

public class MarkerShader extends ShaderBase {
    /** Activates the program with the viewport's matrices; nothing is drawn. */
    public void bind(RenderViewport viewport) {
    }
}

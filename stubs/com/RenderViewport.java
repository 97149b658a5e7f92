// Stand-in for the VTM class GLViewport: matrices and map position of the frame being drawn.
package com;

import org.oscim.renderer.GLMatrix;

public class RenderViewport {
    public final GLMatrix mvp = new GLMatrix();
    public final GLMatrix proj = new GLMatrix();
    public final ViewPosition position = new ViewPosition();
}

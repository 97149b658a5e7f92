// Stand-in for the VTM class GLViewport as handed to renderers: map position and matrices of the
// frame being drawn.
package com;

import org.oscim.renderer.GLMatrix;

public class RenderState {
    public final MapPosition mapPosition = new MapPosition();
    public final GLMatrix mvp = new GLMatrix();
    public final GLMatrix viewProjection = new GLMatrix();
}

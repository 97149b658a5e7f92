// Stand-in for the VTM class GLViewport as handed to renderers: map position and matrices of the
// frame being drawn.
package com;

import org.oscim.renderer.GLMatrix;

public class RenderState {
    public final MapPosition mapPosition = new MapPosition();
    public final GLMatrix mvp = new GLMatrix();
    public final GLMatrix viewProjection = new GLMatrix();

    // Members the decompiled renderer islands use.
    public final MapViewPosition position = new MapViewPosition();
    public final GLMatrix projection = new GLMatrix();
    public final GLMatrix projectionFlat = new GLMatrix();
}

// Stand-in for the VTM class ViewController: the viewport the map moves. No GL matrices are kept.
package com;

public class ViewportController extends Viewport {

    /** Recomputes the view matrices after a position change; nothing is drawn, so there are none. */
    public void updateMatrices() {
    }

    /** Copies the viewport position into pos; true when it changed (the stand-in never moves). */
    public boolean syncPosition(MapViewPosition pos) {
        return false;
    }
}

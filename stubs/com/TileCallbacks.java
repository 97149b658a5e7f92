// Stand-in for the VTM class RenderStyle: a style of a render theme.
package com;

public class TileCallbacks {
    /** The style in effect (a theme can swap styles at runtime; this one does not). */
    public TileCallbacks current() {
        return this;
    }

    // Members the decompiled tile layer islands use; nothing is drawn.
    public interface TileCallback {
    }

    public void renderShape(TileCallback layer) {
    }

    public void renderPoint(TileCallback layer) {
    }
}

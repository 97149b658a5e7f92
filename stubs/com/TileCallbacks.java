// Stand-in for the VTM class RenderStyle: a style of a render theme.
package com;

public class TileCallbacks {
    /** The style in effect (a theme can swap styles at runtime; this one does not). */
    public TileCallbacks current() {
        return this;
    }
}

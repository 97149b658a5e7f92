// Stand-in for a VTM renderer internal, only the members the decompiled islands call; draws nothing.
package com;

public class NodeList {
    public int count;
    public GlLayerBase[] tiles = new GlLayerBase[0];

    public void releaseTiles() {
        count = 0;
    }
}

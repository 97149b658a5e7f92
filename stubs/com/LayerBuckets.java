// Stand-in for a VTM renderer internal, only the members the decompiled islands call; draws nothing.
package com;

public class LayerBuckets {
    public LayerItem[] items = new LayerItem[0];
    public int count;

    public void clear() {
        items = new LayerItem[0];
        count = 0;
    }
}

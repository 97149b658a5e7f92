// Stand-in for the VTM class MapTile: a tile's position (normalized map coordinates), its zoom
// level and the data items layers attach to it.
package com;

public class FeatureSource {
    public double x;
    public double y;
    public int zoomLevel;
    public IntrusiveList data;

    /** Returns the data item stored under key, or null. */
    public IntrusiveList getData(Object key) {
        for (IntrusiveList item = data; item != null; item = item.next) {
            if (item.key == key) {
                return item;
            }
        }
        return null;
    }

    public boolean hasState(int state) {
        return false;
    }

    /** The item kept under key; the stand-in keeps none. */
    public Object get(Object key) {
        return null;
    }
}

package com;

import org.osmdroid.views.MapView;

/**
 * contains the x and y values plus the MapView object from which the event was triggered
 */
public class ScrollEvent {

    public MapView mapView;
    public int scrollX;
    public int scrollY;

    /**
     * Values are stored as given. toString prints all three fields.
     */
    public ScrollEvent(final MapView src, final int x, int y) {
        mapView = src;
        scrollX = x;
        scrollY = y;
    }

    @Override
    public String toString() {
        return "ScrollEvent [source=" + mapView + ", x=" + scrollX + ", y=" + scrollY + "]";
    }
}

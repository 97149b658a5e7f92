// Stand-in for the Google Maps SDK interface OnMapReadyCallback.
package com;

public interface MapReadyCallback {
    void onMapReady(MapInstance map);
}

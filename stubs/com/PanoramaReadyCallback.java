// Stand-in for the Google Maps SDK interface OnStreetViewPanoramaReadyCallback.
package com;

public interface PanoramaReadyCallback {
    void onPanoramaReady(StreetPanorama panorama);
}

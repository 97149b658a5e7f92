// Stand-in for the Google Maps SDK wrapper that carries a panorama's camera changes to an
// OnStreetViewPanoramaCameraChangeListener.
package com;

import com.google.android.gms.maps.model.StreetViewPanoramaCamera;

public class PanoramaCameraChangeListenerWrapper {
    public final StreetPanorama.CameraChangeListener listener;

    public PanoramaCameraChangeListenerWrapper(StreetPanorama.CameraChangeListener listener) {
        this.listener = listener;
    }

    public void onChange(StreetViewPanoramaCamera camera) {
        listener.onPanoramaCameraChange(camera);
    }
}

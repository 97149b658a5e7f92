// Stand-in for the Google Maps SDK wrapper that carries a panorama's position changes to an
// OnStreetViewPanoramaChangeListener.
package com;

public class PanoramaChangeListenerWrapper {
    public final StreetPanorama.ChangeListener listener;

    public PanoramaChangeListenerWrapper(StreetPanorama.ChangeListener listener) {
        this.listener = listener;
    }

    public void onChange(PanoramaLocation location) {
        listener.onPanoramaChange(location);
    }
}

// Stand-in for the Google Maps SDK wrapper that carries taps on a panorama to an
// OnStreetViewPanoramaClickListener.
package com;

import com.google.android.gms.maps.model.StreetViewPanoramaCamera;

public class PanoramaClickListenerWrapper {
    public final StreetPanorama.ClickListener listener;

    public PanoramaClickListenerWrapper(StreetPanorama.ClickListener listener) {
        this.listener = listener;
    }

    public void onClick(StreetViewPanoramaCamera camera) {
        listener.onPanoramaClick(camera);
    }
}

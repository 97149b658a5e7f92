// Stand-in for the Google Maps SDK class StreetViewPanoramaLocation: where a panorama stands.
package com;

import com.google.android.gms.maps.model.LatLng;

public class PanoramaLocation {
    public final LatLng position;

    public PanoramaLocation(LatLng position) {
        this.position = position;
    }
}

package com;

import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;

/**
 * osmdroid {@link Marker} for the current position, with the base map screen's names for adding it
 * to and taking it off a map.
 */
public class LocationMarker extends Marker {
    public LocationMarker(MapView mapView) {
        super(mapView);
    }

    public void attachTo(MapView mapView) {
        if (!mapView.getOverlays().contains(this)) {
            mapView.getOverlays().add(this);
        }
    }

    public void removeFrom(MapView mapView) {
        remove(mapView);
    }
}

package com;

import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;

/**
 * osmdroid {@link Marker} for a nearby-search result; it also carries the result's place type and
 * display name.
 */
public class OsmzoneOverlay extends Marker {
    public String type;
    public String displayName;

    public OsmzoneOverlay(MapView mapView) {
        super(mapView);
    }

    public void removeFrom(MapView mapView) {
        remove(mapView);
    }
}

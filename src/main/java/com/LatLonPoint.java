package com;

import org.osmdroid.util.GeoPoint;

/**
 * osmdroid's {@link GeoPoint} as the base map screen names the current position.
 */
public class LatLonPoint extends GeoPoint {
    public LatLonPoint(double latitude, double longitude) {
        super(latitude, longitude);
    }
}

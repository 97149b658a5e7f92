package com;

import org.osmdroid.util.GeoPoint;

/**
 * osmdroid's {@link GeoPoint} under the name some map screens use.
 */
public class GeoPoint2 extends GeoPoint {
    public GeoPoint2(double latitude, double longitude) {
        super(latitude, longitude);
    }
}

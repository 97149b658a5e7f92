package com;

/**
 * The renderer's geographic point: osmdroid's {@link org.osmdroid.util.GeoPoint} under the name
 * the offline map screen and the vector map code use.
 */
public class GeoPoint extends org.osmdroid.util.GeoPoint {
    public GeoPoint(double latitude, double longitude) {
        super(latitude, longitude);
    }

    /** Normalized map coordinates (0..1) the vector map code writes. */
    public double x;
    public double y;

    public GeoPoint() {
        super(0.0, 0.0);
    }
}

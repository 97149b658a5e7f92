// Stand-in for the VTM class BoundingBox: a latitude/longitude box in microdegrees, edges included.
package com;

/**
 * Tests whether a point lies inside the box, edges included, and finds its centre by halving each
 * span in integer microdegrees before dividing by 1e6.
 */
public class BoundingBox {
    public final int minLatitudeE6;
    public final int minLongitudeE6;
    public final int maxLatitudeE6;
    public final int maxLongitudeE6;

    public BoundingBox(int minLatitudeE6, int minLongitudeE6, int maxLatitudeE6, int maxLongitudeE6) {
        this.minLatitudeE6 = minLatitudeE6;
        this.minLongitudeE6 = minLongitudeE6;
        this.maxLatitudeE6 = maxLatitudeE6;
        this.maxLongitudeE6 = maxLongitudeE6;
    }

    public boolean contains(GeoPoint point) {
        double lat = point.getLatitude() * 1000000.0;
        double lon = point.getLongitude() * 1000000.0;
        return lat >= minLatitudeE6 && lat <= maxLatitudeE6 && lon >= minLongitudeE6 && lon <= maxLongitudeE6;
    }

    public GeoPoint getCenterPoint() {
        return new GeoPoint((minLatitudeE6 + (maxLatitudeE6 - minLatitudeE6) / 2) / 1000000.0,
                (minLongitudeE6 + (maxLongitudeE6 - minLongitudeE6) / 2) / 1000000.0);
    }
}

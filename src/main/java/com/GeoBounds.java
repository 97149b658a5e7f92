package com;

import org.osmdroid.util.BoundingBox;

/**
 * osmdroid's BoundingBox under the name the map screens use; the "latitude"/"longitude" of the
 * box are the coordinates of its centre.
 */
public class GeoBounds extends BoundingBox {

    public GeoBounds(BoundingBox box) {
        super(box.getLatNorth(), box.getLonEast(), box.getLatSouth(), box.getLonWest());
    }

    public double getCenterLat() {
        return getCenterLatitude();
    }

    public double getCenterLon() {
        return getCenterLongitude();
    }

    public double getLatitude() {
        return getCenterLatitude();
    }

    public double getLongitude() {
        return getCenterLongitude();
    }
}

// Stand-in for a VTM geographic point held in microdegrees.
package com;

public class GeoPointE6 {
    public int latitudeE6;
    public int longitudeE6;
}

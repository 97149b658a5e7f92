/*
 * Keeps the latitude given to its constructor as a final value.
 */
package com;

public class LatLngPoint {

	public LatLngPoint(long millis, double lat, double lng) {
		this.lat = lat;
	}

	public final double lat;
	
}

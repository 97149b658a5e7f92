package com;

import android.content.Context;

import org.osmdroid.views.overlay.mylocation.GpsMyLocationProvider;

/**
 * osmdroid's GPS/network location provider under the name the map screens use.
 */
public class LocationCallback extends GpsMyLocationProvider {
    public LocationCallback(Context context) {
        super(context);
    }
}

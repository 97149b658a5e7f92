/*
 * Turns each location fix into a redraw of the footprint map's current-location marker, reading
 * and writing the activity's googleMap, locationMarker and currentLatLng2; provider and status
 * callbacks are ignored.
 */
package com;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

import com.dratara.route.finder.mobile.location.tracker.maps.navigation.R;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.activity.MyFootprintMapActivity;
import com.google.android.gms.maps.model.LatLng;

/**
 * Location updates of the footprint map: each fix moves the current-location marker (when the
 * map shows one) to the best last-known position, as the other Google-map screens do.
 */
public class LocationUpdateListener implements LocationListener {
    public final MyFootprintMapActivity activity;

    public LocationUpdateListener(MyFootprintMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLocationChanged(Location location) {
        // This only replaces an existing marker; fixes that arrive before the map is ready or
        // before a first marker exists are dropped.
        if (location == null || activity.googleMap == null || activity.locationMarker == null) {
            return;
        }
        // The position comes from the activity, not from the location argument.
        LatLng latLng = activity.getCurrentLatLng();
        if (latLng == null) {
            return;
        }
        activity.currentLatLng2 = latLng;
        // Removing the old marker first keeps a single current marker on the map, and the new one
        // is stored for the next fix.
        activity.locationMarker.remove();
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(latLng);
        markerOptions.icon = AppUtils.resourceToDescriptor(R.drawable.ic_common_current);
        activity.locationMarker = activity.googleMap.addMarker(markerOptions);
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}

package com;

import com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.activity.OSMFindAddressActivity;

/**
 * Looks up the first address line of a tapped point with the screen's geocoder; an empty text
 * when nothing is found.
 */
public class AddressLookupSource implements TaskEmitter<String> {
    public final OSMFindAddressActivity activity;
    public final double latitude;
    public final double longitude;

    public AddressLookupSource(OSMFindAddressActivity activity, double latitude, double longitude) {
        this.activity = activity;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public void subscribe(BooleanEmitter<String> emitter) {
        String address = activity.getFirstAddressLine(activity.geocodeLocation(latitude, longitude));
        emitter.onSuccess(address == null ? "" : address);
    }
}

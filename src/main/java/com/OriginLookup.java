package com;

import com.dratara.route.finder.mobile.location.tracker.maps.navigation.enity.AddressResultBean;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.activity.OSMRouteActivity;

/**
 * Finds a text for a picked origin that came without a display name: the first address line the
 * geocoder gives for its coordinates, or "latitude,longitude" when the geocoder gives none.
 * Runs on the subscribing scheduler, because the geocoder call blocks.
 */
public class OriginLookup implements TaskEmitter<String> {
    public final OSMRouteActivity activity;

    public OriginLookup(OSMRouteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void subscribe(BooleanEmitter<String> emitter) {
        emitter.onSuccess(describe(activity, activity.originAddress));
    }

    static String describe(OSMRouteActivity activity, AddressResultBean address) {
        String text = activity.getFirstAddressLine(activity.geocodeLocation(address.getLat(), address.getLon()));
        if (text == null || text.trim().isEmpty()) {
            text = address.getLat() + "," + address.getLon();
        }
        return text;
    }
}

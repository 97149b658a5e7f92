package com;

import com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.activity.OSMRouteActivity;

/**
 * Finds a text for a picked destination that came without a display name, the same way
 * OriginLookup does for the origin.
 */
public class DestinationLookup implements TaskEmitter<String> {
    public final OSMRouteActivity activity;

    public DestinationLookup(OSMRouteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void subscribe(BooleanEmitter<String> emitter) {
        emitter.onSuccess(OriginLookup.describe(activity, activity.destinationAddress));
    }
}

/*
 * Two-argument callback for an origin lookup: when the error argument is null it logs an analytics
 * event, puts the string result into the source text view and refreshes the activity's location
 * flag; when an error is present it does nothing.
 */
package com;

import com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.activity.OSMRouteActivity;

import java.util.Objects;

/**
 * Callback that shows the resolved origin text in {@code mTvSrc} when it arrives without an error.
 */
public final class RouteOriginCallback implements BiConsumer {
    public final OSMRouteActivity activity;

    public RouteOriginCallback(OSMRouteActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object value, Object throwable) {
        OSMRouteActivity activity = this.activity;
        String result = (String) value;
        Throwable error = (Throwable) throwable;
        // Throws a NullPointerException at once if the callback was built with a null activity.
        Objects.requireNonNull(activity);
        if (error == null) {
            Analytics.logEvent("routefinder", "origin_enter");
            activity.mTvSrc.setText(result);
            activity.updateLocationFlag();
        }
    }
}

package com;

import com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.activity.OSMRouteActivity;

/**
 * Receives the looked-up destination text: without an error it is shown in {@code mTvDes};
 * after a failed lookup the field is left as it was.
 */
public final class DestinationFailureHandler implements BiConsumer<String, Throwable> {
    public final OSMRouteActivity activity;

    public DestinationFailureHandler(OSMRouteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(String result, Throwable error) {
        if (error == null) {
            AnalyticsLogger.logEventWithParam("routefinder", "destination_enter");
            activity.mTvDes.setText(result);
            // Runs after the text is set, so it sees the new destination.
            activity.updateLocationFlag();
        }
    }
}

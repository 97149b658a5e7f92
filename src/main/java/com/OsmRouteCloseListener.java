package com;

import com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.activity.OSMRouteActivity;

/**
 * Dialog listener: confirming starts a location request through the activity's helper; closing
 * does nothing.
 */
public class OsmRouteCloseListener implements ConfirmDialog.Listener {
    public final OSMRouteActivity activity;

    public OsmRouteCloseListener(OSMRouteActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onConfirm() {
        this.activity.locationHelper.request(this.activity);
    }

    @Override
    public void onClose() {

    }
}

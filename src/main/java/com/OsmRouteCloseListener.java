package com;

import com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.activity.OSMRouteActivity;

/**
 * Dialog listener: confirming opens the app settings through the activity's helper, where the
 * location permission can be granted; closing does nothing.
 */
public class OsmRouteCloseListener implements LoadingDialog2.DialogListener {
    public final OSMRouteActivity activity;

    public OsmRouteCloseListener(OSMRouteActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onConfirm() {
        this.activity.locationHelper.openAppSettings(this.activity);
    }

    @Override
    public void onClose() {

    }
}

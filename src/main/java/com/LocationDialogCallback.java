/*
 * Reacts to the two buttons of a dialog shown by the search result activity; only confirm does
 * anything, and it goes through the activity's permission helper.
 */
package com;

import com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.activity.OSMSearchResultActivity;

/**
 * Location permission dialog of the search result screen: confirm opens the app settings.
 */
public class LocationDialogCallback implements LoadingDialog2.DialogListener {
    public final OSMSearchResultActivity activity;

    public LocationDialogCallback(OSMSearchResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        // The helper is created on first use and stored on the activity, so later confirms reuse
        // it.
        if (activity.permissionHelper == null) {
            activity.permissionHelper = new PermissionHelper2(activity);
        }
        activity.permissionHelper.openAppSettings(activity);
    }

    @Override
    public void onClose() {
    }
}

package com;

import com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.activity.SelectOnMapActivity;

/**
 * Location permission answer on the select-on-map screen: once granted, the map moves to the
 * current position and its address is looked up.
 */
public class PermissionCallback implements PermissionHelper2.PermissionCallback {
    public final SelectOnMapActivity activity;

    public PermissionCallback(SelectOnMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAllGranted() {
        activity.centerOnLocation();
        activity.fetchAddressAtCenter();
    }
}

package com;

import com.dratara.route.finder.mobile.location.tracker.maps.navigation.base.BaseActivity;

/**
 * Receives the location permission result for a screen; a grant lets the screen go on as when
 * location became available.
 */
public class LocationResultListener implements ErrorConsumer {
    public final BaseActivity activity;

    public LocationResultListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object obj) throws Exception {
        PermissionResult permissionResult = (PermissionResult) obj;
        if (permissionResult.granted && !activity.isInvalidState()) {
            activity.onGpsEnabled();
        }
    }
}

/*
 * Reacts to a permission result for the compass screen. When the permission is granted and a
 * callback is set, location updates start if fine location is held. When it is denied and no
 * rationale is to be shown, the activity's helper and permission dialog are created once, kept on
 * the activity and then shown.
 */
package com;

import android.Manifest;

import com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.activity.CompassActivity;

public class CompassPermissionCallback implements ErrorConsumer {
    public final CompassActivity activity;
    public final CompassActivity.PermissionCallback callback;

    public CompassPermissionCallback(CompassActivity compassActivity, CompassActivity.PermissionCallback locationListener) {
        this.activity = compassActivity;
        this.callback = locationListener;
    }

    @Override
    public void accept(Object obj) throws Exception {
        PermissionResult permissionResult = (PermissionResult) obj;
        if (permissionResult.granted) {
            if (this.callback == null) {
                return;
            }
            // Fine location is checked again before updates start.
            if (activity.permissionRequester2.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
                this.activity.startLocationUpdates();
                return;
            }
            return;
        }
        // A denial that still allows a rationale does nothing here.
        if (!permissionResult.shouldShowRationale) {
            // Both are created lazily and kept on the activity, so later denials show the same
            // dialog.
            if (this.activity.taskHelper == null) {
                this.activity.taskHelper = new PermissionHelper2(this.activity);
            }
            if (this.activity.loadingDialog2 == null) {
                this.activity.loadingDialog2 = LocationHelper.createPermissionDialog(this.activity, new PermissionDialogListener(this));
            }
            this.activity.loadingDialog2.show();
        }
    }
}

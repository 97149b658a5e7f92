/*
 * Handles a permission request result for the speedometer screen. A grant runs the callback only
 * when fine location is actually granted. A denial without a rationale creates the activity's
 * permission helper and dialog once, then shows the dialog.
 */
package com;

import android.Manifest;

import com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.activity.MainActivity;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.activity.VeloMeterActivity;

public class LocationPermissionConsumer implements ErrorConsumer {
    public final VeloMeterActivity activity;
    public final MainActivity.PermissionGrantedCallback callback;

    public LocationPermissionConsumer(VeloMeterActivity veloMeterActivity, MainActivity.PermissionGrantedCallback permissionGrantedCallback) {
        this.activity = veloMeterActivity;
        this.callback = permissionGrantedCallback;
    }

    @Override
    public void accept(Object obj) throws Exception {
        PermissionResult permissionResult = (PermissionResult) obj;
        // A grant with a null callback, or with fine location not reported granted by
        // permissionChecker, returns without doing anything.
        if (permissionResult.granted) {
            MainActivity.PermissionGrantedCallback permissionGrantedCallback = this.callback;
            if (permissionGrantedCallback != null && activity.permissionChecker.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
                permissionGrantedCallback.onGranted();
                return;
            }
            return;
        }
        // When the result asks for a rationale nothing is shown; the helper and dialog are built
        // once and reused on later denials.
        if (!permissionResult.shouldShowRationale) {
            if (activity.permissionHelper == null) {
                activity.permissionHelper = new PermissionHelper2(activity);
            }
            if (activity.permissionDialog == null) {
                activity.permissionDialog = LocationHelper.createPermissionDialog(activity, new LocationDialogListener(this));
            }
            activity.permissionDialog.show();
        }
    }
}

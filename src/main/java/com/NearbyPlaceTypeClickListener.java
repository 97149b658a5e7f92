/*
 * Handles a tap on a place type in the nearby search screen. When the network location provider is
 * on, it logs the choice, shows a loading dialog and posts a NearbySearchRunnable on the
 * activity's handler. Otherwise it calls showEnableGpsDialog.
 */
package com;

import android.location.LocationManager;

import com.dratara.route.finder.mobile.location.tracker.maps.navigation.R;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.adapter.PlaceTypeAdapter;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.enity.PlaceTypeBean;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.activity.OSMSearchNearbyActivity;

public class NearbyPlaceTypeClickListener implements PlaceTypeAdapter.PlaceTypeClickListener {
    public final OSMSearchNearbyActivity activity;

    public NearbyPlaceTypeClickListener(OSMSearchNearbyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPlaceTypeClick(PlaceTypeBean item, int position) {
        String[] permissions = LocationHelper.LOCATION_PERMISSIONS;
        if (activity.locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            Analytics.logEventWithContext(activity, "nearby", item.getParamsName());
            String message = activity.getString(R.string.exploring_);
            // The dialog is created once and reused across taps, and is shown only when not
            // already showing, so repeated taps do not stack dialogs.
            if (activity.loadingDialog == null) {
                activity.loadingDialog = new LoadingDialog(activity);
            }
            if (!activity.loadingDialog.isShowing()) {
                activity.loadingDialog.showMessage(message);
            }
            // Start the search after a short delay.
            NearbySearchRunnable searchTask = new NearbySearchRunnable(activity, item);
            // Stored on the activity before posting, replacing any reference to an earlier task.
            activity.pendingTask = searchTask;
            // The delay is in milliseconds, so the search runs about two seconds after the tap.
            activity.handler.postDelayed(searchTask, 2000L);
        } else {
            activity.showEnableGpsDialog(activity);
        }
    }
}

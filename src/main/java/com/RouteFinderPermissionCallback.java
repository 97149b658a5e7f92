/*
 * Reacts to the location-permission outcome for an OSMRouteActivity by changing that activity's
 * views and logging an analytics event. A rationale request shows a dialog that is built once and
 * reused. A grant reveals the map and locate button and restyles the ad area and source field. A
 * denial only logs.
 */
package com;

import android.graphics.Color;
import android.view.View;

import com.dratara.route.finder.mobile.location.tracker.maps.navigation.R;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.activity.OSMRouteActivity;

/**
 * 询问权限回调
 */
public class RouteFinderPermissionCallback implements PermissionHelper2.PermissionCallback {
    public final OSMRouteActivity activity;

    public RouteFinderPermissionCallback(OSMRouteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void showRationale(String[] permissions) {
        // The dialog is created on first use and kept on the activity, so later rationale requests
        // show the same instance.
        if (activity.dialog == null) {
            if (activity.locationHelper == null) {
                activity.locationHelper = new PermissionHelper2(activity);
            }
            activity.dialog = LocationHelper.createPermissionDialog(
                    activity, new OsmRouteCloseListener(activity));
        }
        activity.dialog.show();
    }

    @Override
    public void onPermissionGranted() {
        activity.mapView.setVisibility(View.VISIBLE);
        // Top and bottom padding of 17 dp, converted to pixels.
        activity.rlRouteFinderAdsRoot.setPadding(
                0, AppUtil.dpToPx(17.0F), 0,
                AppUtil.dpToPx(17.0F));
        activity.rlRouteFinderAdsRoot.setBackgroundColor(Color.parseColor("#F5FAFF"));
        activity.routeFinderBannerAds.setBackgroundResource(R.drawable.bg_radius_15_white);
        activity.llRouteFinderLocation.
                setBackgroundResource(R.drawable.shape_bg_route_finder_places);
        activity.mIvLocate.setVisibility(View.VISIBLE);
        activity.mTvSrc.setText(activity.getString(R.string.my_location));
        activity.updateLocationFlag();
        // Both outcomes log the same event name and are told apart by the second argument.
        Analytics.logEvent("route_finder_page_display", "with_location_permission");
    }

    @Override
    public void onPermissionDenied(String[] permissions) {
        Analytics.logEvent("route_finder_page_display", "without_location_permission");
    }
}

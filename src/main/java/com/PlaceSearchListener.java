package com;

import android.location.LocationManager;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dratara.route.finder.mobile.location.tracker.maps.navigation.R;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.adapter.MenuPlaceAdapter;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.adapter.PlaceAdapter;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.adapter.PlaceTypeAdapter;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.enity.FindNearbyBean;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.enity.PlaceBean;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.enity.PlaceTypeBean;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.activity.SearchNearbyActivity;
import com.google.android.gms.maps.model.LatLng;

import java.util.List;

/**
 * A tap on a place type of the Google-map nearby screen. With the network location provider on,
 * the "exploring" dialog shows and, 2 s later, a type the screen can search nearby
 * (nearbyPlaceTypes) is searched around the current fix (markers on the map and the result list in
 * the panel); any other type opens a Maps search for it (OpenInMapsTask). With the provider off
 * the enable dialog shows instead.
 */
public class PlaceSearchListener implements PlaceTypeAdapter.PlaceTypeClickListener {
    public final SearchNearbyActivity activity;

    public PlaceSearchListener(SearchNearbyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPlaceTypeClick(final PlaceTypeBean item, int position) {
        if (activity.locationManager2.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            Analytics.logEventWithContext(activity.context, "nearby", item.getParamsName());
            if (activity.loadingDialog == null) {
                activity.loadingDialog = new LoadingDialog(activity);
            }
            if (!activity.loadingDialog.isShowing()) {
                activity.loadingDialog.showMessage(activity.getString(R.string.exploring_));
            }
            Runnable task;
            if (activity.nearbyPlaceTypes.contains(item)) {
                task = new Runnable() {
                    @Override
                    public void run() {
                        searchNearby(item);
                    }
                };
            } else {
                task = new OpenInMapsTask(activity, item);
            }
            // Kept like the base screen's pending jump to Maps, so leaving the screen drops it.
            activity.pendingNavigation = task;
            activity.handler.postDelayed(task, 2000L);
        } else {
            activity.showEnableGpsDialog(activity);
        }
    }

    public void dismissLoading() {
        if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
            activity.loadingDialog.dismiss();
        }
    }

    public void searchNearby(final PlaceTypeBean item) {
        LatLng center = activity.getCurrentLatLng();
        if (center == null) {
            dismissLoading();
            Toast.makeText(activity, R.string.failed_to_locate, Toast.LENGTH_SHORT).show();
            return;
        }
        OverpassRequest request = new OverpassRequest();
        request.callback = new OverpassRequest.RequestCallback() {
            @Override
            public void onSuccess(String data) {
                dismissLoading();
                showResults(item, NearbySearchRunnable.parse(data));
            }

            @Override
            public void onFailure(String data) {
                dismissLoading();
                Toast.makeText(activity, R.string.network_error, Toast.LENGTH_SHORT).show();
            }
        };
        request.request(NearbySearchRunnable.buildUrl(item.getParamsName(), center.latitude, center.longitude));
    }

    /**
     * A marker and a list row per result, the type as the title (the markers' info windows show
     * it), the camera on the nearest result. No results leave the map as it is and the list empty.
     * A tapped row is highlighted, and the camera goes to its marker with the info window open.
     */
    public void showResults(PlaceTypeBean item, List<FindNearbyBean> results) {
        for (MapMarker marker : activity.markers) {
            marker.remove();
        }
        activity.markers.clear();
        activity.places.clear();
        for (FindNearbyBean result : results) {
            PlaceBean place = NearbySearchRunnable.toPlace(result, item);
            activity.places.add(place);
            if (activity.googleMap != null) {
                MarkerOptions options = new MarkerOptions();
                options.position(place.getLatLng());
                options.title = place.getName();
                options.icon = AppUtils.resourceToDescriptor(R.drawable.btn_search_map_place_type_result_target_marker);
                activity.markers.add(activity.googleMap.addMarker(options));
            }
        }
        if (activity.googleMap != null && !activity.places.isEmpty()) {
            activity.googleMap.moveCamera(AppUtils.newLatLngZoom(activity.places.get(0).getLatLng(), 15));
        }
        final MenuPlaceAdapter adapter = new MenuPlaceAdapter(activity, activity.places, R.layout.item_search_nearby_result_list);
        adapter.listener = new PlaceAdapter.PlaceClickListener() {
            @Override
            public void onPlaceClick(PlaceBean placeBean, int position) {
                adapter.selectedPosition = position;
                adapter.notifyDataSetChanged();
                if (position < activity.markers.size()) {
                    MapMarker marker = activity.markers.get(position);
                    activity.googleMap.moveCamera(AppUtils.newLatLngZoom(marker.getPosition(), 16));
                    marker.showInfoWindow();
                }
            }
        };
        activity.mTitle.setText(item.getListName());
        activity.mSlidingupRouteContainer.setTouchEnabled(false);
        activity.mRvSearchPlaceTypeList.setAdapter(adapter);
        activity.mRvSearchPlaceTypeList.setLayoutManager(new LinearLayoutManager(activity));
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) activity.mRvSearchPlaceTypeList.getLayoutParams();
        params.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
        activity.mRvSearchPlaceTypeList.setLayoutParams(params);
    }
}

package com;

import android.net.Uri;
import android.text.TextUtils;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dratara.route.finder.mobile.location.tracker.maps.navigation.R;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.adapter.MenuPlaceAdapter;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.adapter.PlaceAdapter;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.enity.FindNearbyBean;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.enity.PlaceBean;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.enity.PlaceTypeBean;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.activity.OSMSearchNearbyActivity;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * Searches places of one type around the current fix for the OSM nearby screen. The answer becomes
 * the screen's result list (a MenuPlaceAdapter over activity.places, titled with the type) and then
 * goes to the activity's onSuccess, which puts the markers on the map; a failed request goes to
 * onFailure. Without a fix the loading dialog closes with the "failed to locate" toast.
 */
public class NearbySearchRunnable implements Runnable {

    /**
     * The nearby search service: Nominatim's search, asked for a place type inside a box around
     * the fix (format=json&q=type&viewbox=west,north,east,south&bounded=1&limit=N).
     */
    public static String searchUrl = "https://nominatim.openstreetmap.org/search";

    /**
     * Half the side of the searched box in degrees, about 5 km north-south.
     */
    public static final double BOX_HALF_SIZE = 0.05;

    public static final int LIMIT = 50;

    public final OSMSearchNearbyActivity activity;
    public final PlaceTypeBean placeType;

    public NearbySearchRunnable(OSMSearchNearbyActivity activity, PlaceTypeBean placeType) {
        this.activity = activity;
        this.placeType = placeType;
    }

    @Override
    public void run() {
        LatLonPoint center = activity.getCurrentGeoPoint();
        if (center == null) {
            activity.dismissProgress();
            Toast.makeText(activity, R.string.failed_to_locate, Toast.LENGTH_SHORT).show();
            return;
        }
        activity.currentGeoPoint = center;
        OverpassRequest request = new OverpassRequest();
        request.callback = new OverpassRequest.RequestCallback() {
            @Override
            public void onSuccess(String data) {
                List<FindNearbyBean> results = parse(data);
                showResults(results);
                activity.onSuccess(results);
            }

            @Override
            public void onFailure(String data) {
                activity.onFailure(data);
            }
        };
        request.request(buildUrl(placeType.getParamsName(), center.getLatitude(), center.getLongitude()));
    }

    /**
     * The search request for places of the type within BOX_HALF_SIZE degrees of (lat, lon).
     */
    public static String buildUrl(String type, double lat, double lon) {
        return searchUrl + "?format=json&q=" + Uri.encode(type)
                + "&viewbox=" + (lon - BOX_HALF_SIZE) + "," + (lat + BOX_HALF_SIZE) + ","
                + (lon + BOX_HALF_SIZE) + "," + (lat - BOX_HALF_SIZE)
                + "&bounded=1&limit=" + LIMIT;
    }

    /**
     * The answer's places, in the server's order; an empty body is no places.
     */
    public static List<FindNearbyBean> parse(String data) {
        if (TextUtils.isEmpty(data)) {
            return new ArrayList<>();
        }
        return new Gson().fromJson(data, new TypeToken<List<FindNearbyBean>>() {
        }.getType());
    }

    /**
     * One list row: the place's name (the display name up to its first comma), its display name
     * as the address, and the type's icon.
     */
    public static PlaceBean toPlace(FindNearbyBean result, PlaceTypeBean placeType) {
        String displayName = result.getDisplay_name() == null ? "" : result.getDisplay_name();
        int comma = displayName.indexOf(',');
        String name = comma < 0 ? displayName : displayName.substring(0, comma);
        PlaceBean place = new PlaceBean(String.valueOf(result.getPlace_id()), name, displayName,
                new LatLng(result.getLat(), result.getLon()));
        place.setPlaceType(placeType.getListIconUrl());
        return place;
    }

    /**
     * Turns the panel's list into the result list: rows for the results (none for no results),
     * the type as the title, the panel held in place while the list shows. A tapped row is
     * centred on the map with its marker's name shown.
     */
    public void showResults(List<FindNearbyBean> results) {
        activity.places.clear();
        for (FindNearbyBean result : results) {
            activity.places.add(toPlace(result, placeType));
        }
        final MenuPlaceAdapter adapter = new MenuPlaceAdapter(activity, activity.places, R.layout.item_search_nearby_result_list);
        adapter.listener = new PlaceAdapter.PlaceClickListener() {
            @Override
            public void onPlaceClick(PlaceBean placeBean, int position) {
                adapter.selectedPosition = position;
                adapter.notifyDataSetChanged();
                if (position < activity.placeMarkers.size()) {
                    OsmzoneOverlay marker = activity.placeMarkers.get(position);
                    marker.setTitle(marker.displayName);
                    activity.mapController.setCenter(marker.getPosition());
                    marker.showInfoWindow();
                }
            }
        };
        activity.mTitle.setText(placeType.getListName());
        activity.mSlidingupRouteContainer.setTouchEnabled(false);
        activity.mRvSearchPlaceTypeList.setAdapter(adapter);
        activity.mRvSearchPlaceTypeList.setLayoutManager(new LinearLayoutManager(activity));
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) activity.mRvSearchPlaceTypeList.getLayoutParams();
        params.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
        activity.mRvSearchPlaceTypeList.setLayoutParams(params);
    }
}

/*
 * Adds a map marker for one place on the footprint map activity's map and widens a shared bounds
 * builder to include it. It is meant to run as a posted Runnable. If the map is not ready, it does
 * nothing.
 */
package com;

import com.google.android.gms.maps.model.LatLngBounds;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.R;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.base.BaseMapActivity;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.enity.PlaceBean;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.activity.MyFootprintMapActivity;

public class AddPlaceMarkerTask implements Runnable {

    public final MyFootprintMapActivity activity;
    public final PlaceBean place;
    public final LatLngBounds.Builder builder;

    /**
     * The builder is shared with the caller, so each task run for a list of places adds its point
     * to the same bounds.
     */
    public AddPlaceMarkerTask(MyFootprintMapActivity activity, PlaceBean place, LatLngBounds.Builder builder) {
        this.activity = activity;
        this.place = place;
        this.builder = builder;
    }

    @Override public void run() {
        BaseMapActivity context = activity;
        int flag = MyFootprintMapActivity.DEFAULT_FLAG;

        MapInstance googleMap = context.googleMap;
        // Returning here skips the bounds update and the markers list too, so a place seen before
        // the map exists is left out of both.
        if (googleMap == null) return;

        MarkerOptions optionsMarker = new MarkerOptions();
        optionsMarker.position(place.getLatLng());
        optionsMarker.title = place.getName();
        optionsMarker.icon = AppUtils.resourceToDescriptor(R.drawable.ic_gen_map_type_location);
        MapMarker m = googleMap.addMarker(optionsMarker);

        builder.include(place.getLatLng());
        // The marker is recorded so the activity can find or remove it later.
        activity.markers.add(m);
    }
}

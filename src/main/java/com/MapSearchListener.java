package com;

import com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.activity.SearchNearbyActivity;
import com.google.android.gms.maps.model.LatLng;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

/**
 * A tap on the Google-map nearby screen's map lowers the panel, so the map and its markers show.
 */
public class MapSearchListener implements MapInstance.AdListener {
    public final SearchNearbyActivity activity;

    public MapSearchListener(SearchNearbyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMapClick(LatLng point) {
        activity.mSlidingupRouteContainer.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
    }
}

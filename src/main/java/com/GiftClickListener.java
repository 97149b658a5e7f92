package com;

import android.view.View;

import com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.activity.SearchNearbyActivity;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.dialog.AdDialog;

/**
 * The gift icon of the Google-map nearby screen: opens the ad dialog, as the route screen's gift
 * icon does.
 */
public class GiftClickListener implements View.OnClickListener {
    public final SearchNearbyActivity activity;

    public GiftClickListener(SearchNearbyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        new AdDialog(activity).show();
    }
}

package com;

import android.view.View;

import com.dratara.route.finder.mobile.location.tracker.maps.navigation.offline.SearchMapActivity;

/**
 * Banner slot of the offline map search: with no banner to show, the slot is hidden so it takes no room.
 */
public class MapLoadCallback extends AdDismissListener {
    public final SearchMapActivity activity;

    public MapLoadCallback(SearchMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdUnavailable() {
        activity.binding.adFrame.setVisibility(View.GONE);
    }
}

package com;

import android.view.View;

import com.dratara.route.finder.mobile.location.tracker.maps.navigation.R;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.activity.OSMSearchResultActivity;

/**
 * Banner slot of the search result screen: with no banner to show, the slot is hidden so it takes no room.
 */
public class AdLoadCallback extends AdDismissListener {
    public final OSMSearchResultActivity activity;

    public AdLoadCallback(OSMSearchResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdUnavailable() {
        activity.findViewById(R.id.banner).setVisibility(View.GONE);
    }
}

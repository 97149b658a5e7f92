package com;

import android.view.View;

import com.dratara.route.finder.mobile.location.tracker.maps.navigation.R;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.activity.HistoryMapActivity;

/**
 * Banner slot of the location history screen: with no banner to show, the slot is hidden so it
 * takes no room.
 */
public class BannerAdListener2 extends AdDismissListener {
    public final HistoryMapActivity activity;

    public BannerAdListener2(HistoryMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdUnavailable() {
        View banner = activity.findViewById(R.id.banner);
        if (banner != null) {
            banner.setVisibility(View.GONE);
        }
    }
}

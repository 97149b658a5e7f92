package com;

import android.view.View;

import com.dratara.route.finder.mobile.location.tracker.maps.navigation.offline.OfflineMapVisualActivity;

/**
 * Banner slot of the offline map viewer: with no banner to show, the slot is hidden so it takes no room.
 */
public class BannerListener extends AdDismissListener {
    public final OfflineMapVisualActivity activity;

    public BannerListener(OfflineMapVisualActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdUnavailable() {
        activity.binding.banner.setVisibility(View.GONE);
    }
}

package com;

import android.view.View;

import com.dratara.route.finder.mobile.location.tracker.maps.navigation.offline.OfflineMapDetailActivity;

/**
 * Banner slot of the offline map details: with no banner to show, the slot is hidden so it takes no room.
 */
public class BannerLoadCallback extends AdDismissListener {
    public final OfflineMapDetailActivity activity;

    public BannerLoadCallback(OfflineMapDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdUnavailable() {
        activity.binding.bannerContainer.setVisibility(View.GONE);
    }
}

package com;

import android.view.View;

import com.dratara.route.finder.mobile.location.tracker.maps.navigation.offline.OfflineMapActivity;

/**
 * Banner slot of the offline map list: with no banner to show, the slot is hidden so it takes no room.
 */
public class AdLoadListener2 extends AdDismissListener {
    public final OfflineMapActivity activity;

    public AdLoadListener2(OfflineMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdUnavailable() {
        activity.binding.bannerContainer.setVisibility(View.GONE);
    }
}

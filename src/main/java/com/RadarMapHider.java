/*
 * Ad listener for RadarMapActivity that hides the ad layout when no ad is available, keeping its
 * space with INVISIBLE.
 */
package com;

import android.view.View;

import com.dratara.route.finder.mobile.location.tracker.maps.navigation.radar.RadarMapActivity;

public class RadarMapHider extends AdDismissListener {
    public final RadarMapActivity activity;

    public RadarMapHider(RadarMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdUnavailable() {
        activity.adBinding.adLayout.setVisibility(View.INVISIBLE);
    }
}

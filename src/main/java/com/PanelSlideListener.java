package com;

import android.view.View;

import com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.activity.OSMSearchNearbyActivity;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

/**
 * The OSM nearby screen's panel: while the panel is expanded its top bar is the pull-down bar
 * (mPanelDown), otherwise the slide-up handle (mSlider).
 */
public class PanelSlideListener implements SlidingUpPanelLayout.PanelSlideListener {
    public final OSMSearchNearbyActivity activity;

    public PanelSlideListener(OSMSearchNearbyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPanelSlide(View panel, float slideOffset) {
    }

    @Override
    public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {
        boolean expanded = newState == SlidingUpPanelLayout.PanelState.EXPANDED;
        activity.mPanelDown.setVisibility(expanded ? View.VISIBLE : View.GONE);
        activity.mSlider.setVisibility(expanded ? View.GONE : View.VISIBLE);
    }
}

package com;

import android.view.View;

import com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.activity.SearchNearbyActivity;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

/**
 * The Google-map nearby screen's panel: while the panel is expanded its top bar is the pull-down
 * bar (mPanelDown), otherwise the slide-up handle (mSlider).
 */
public class NearbyPanelSlideListener implements SlidingUpPanelLayout.PanelSlideListener {
    public final SearchNearbyActivity activity;

    public NearbyPanelSlideListener(SearchNearbyActivity activity) {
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

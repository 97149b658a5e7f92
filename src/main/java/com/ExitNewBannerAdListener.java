package com;

import android.view.View;

import com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.activity.ExitNewActivity;

/**
 * Banner slot of the exit screen: with no banner to show the slot is hidden and the promotion card
 * stays; a banner click is counted as an exit ad click.
 */
public class ExitNewBannerAdListener extends AdDismissListener {
    public final ExitNewActivity activity;

    public ExitNewBannerAdListener(ExitNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdUnavailable() {
        activity.activityBinding.adContainer.setVisibility(View.GONE);
    }

    @Override
    public void onAdClicked() {
        AdClickTracker.trackExitDialogClick();
    }
}

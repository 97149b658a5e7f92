/*
 * Ad listener for ExitActivity: hides the ad container when no ad is available and records ad
 * clicks on the exit dialog.
 */
package com;

import android.view.View;

import com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.activity.ExitActivity;

public class ExitActivityHelper extends AdDismissListener {
    public final ExitActivity activity;

    public ExitActivityHelper(ExitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdUnavailable() {
        // INVISIBLE rather than GONE keeps the container's space in the layout.
        activity.activityBinding.adContainer.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onAdClicked() {
        AdClickTracker.trackExitDialogClick();
    }
}

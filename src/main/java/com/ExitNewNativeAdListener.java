package com;

import com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.activity.ExitNewActivity;

/**
 * Told when the user opens the promoted app from the exit screen's card; counts it as an exit
 * ad click.
 */
public class ExitNewNativeAdListener implements AdIconHelper.OnFinishedCallback {
    public final ExitNewActivity activity;

    public ExitNewNativeAdListener(ExitNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinished() {
        AdClickTracker.trackExitDialogClick();
    }
}

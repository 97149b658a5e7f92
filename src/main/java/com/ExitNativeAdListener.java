package com;

import com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.activity.ExitActivity;

/**
 * Told when the user opens the promoted app from the exit dialog's card; counts it as an exit
 * dialog ad click.
 */
public class ExitNativeAdListener implements AdIconHelper.OnFinishedCallback {
    public final ExitActivity activity;

    public ExitNativeAdListener(ExitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinished() {
        AdClickTracker.trackExitDialogClick();
    }
}

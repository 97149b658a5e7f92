package com;

import android.view.View;

import com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.activity.ExitActivity;

/**
 * Cancel button of the exit dialog: closes the dialog with no result, so the home screen stays.
 */
public class ExitCancelListener implements View.OnClickListener {
    public final ExitActivity activity;

    public ExitCancelListener(ExitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}

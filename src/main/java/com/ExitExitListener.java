package com;

import android.app.Activity;
import android.view.View;

import com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.activity.ExitActivity;

/**
 * Exit button of the exit dialog: returns RESULT_OK, on which the home screen closes, as with the
 * newer exit screen.
 */
public class ExitExitListener implements View.OnClickListener {
    public final ExitActivity activity;

    public ExitExitListener(ExitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}

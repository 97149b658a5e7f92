/*
 * Handles a tap on the history screen's mark-location header by showing the activity's
 * MarkLocationDialog.
 */
package com;

import android.view.View;

import com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.activity.HistoryMapActivity;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.dialog.MarkLocationDialog;

/**
 * "+ Mark location" on the history screen: opens the mark-location dialog for the current place.
 */
public class HeadClickListener implements View.OnClickListener {
    public final HistoryMapActivity activity;

    public HeadClickListener(HistoryMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The dialog is created on the first tap and kept on the activity, so later taps reuse the
        // same instance.
        if (activity.mMarkDialog == null) {
            activity.mMarkDialog = new MarkLocationDialog(activity);
        }
        activity.mMarkDialog.show();
    }
}

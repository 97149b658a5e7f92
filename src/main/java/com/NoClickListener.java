package com;

import android.view.View;

import com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.dialog.AdDialog;

/**
 * The "No" button of the ad dialog: closes the dialog.
 */
public class NoClickListener implements View.OnClickListener {
    public final AdDialog dialog;

    public NoClickListener(AdDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}

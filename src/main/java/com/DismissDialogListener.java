/*
 * Dialog click handler that dismisses the dialog it is attached to, whichever button index was
 * pressed.
 */
package com;

import android.content.DialogInterface;

import com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.activity.RouteActivity;

public class DismissDialogListener implements DialogInterface.OnClickListener {

    public DismissDialogListener(RouteActivity routeActivity) {
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}

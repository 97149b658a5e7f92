/*
 * Click listener that dismisses the MarkLocationDialog it was built with whenever the attached
 * view is clicked.
 */
package com;

import android.view.View;

import com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.dialog.MarkLocationDialog;

public final class DismissDialogListener2 implements View.OnClickListener {
    public final MarkLocationDialog dialog;

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }

    public DismissDialogListener2(MarkLocationDialog markLocationDialog) {
        this.dialog = markLocationDialog;
    }
}

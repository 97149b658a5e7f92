package com;

import android.content.Intent;
import android.view.View;

import com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.dialog.CustomDialog;

/**
 * The typical row of the map-type dialog: sends map type 1 on "map_type_broadcast" to the map screen
 * and closes the dialog.
 */
public class TypicalClickListener implements View.OnClickListener {
    public final CustomDialog dialog;

    public TypicalClickListener(CustomDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent("map_type_broadcast");
        intent.putExtra("map_type", 1);
        dialog.context.sendBroadcast(intent);
        dialog.dismiss();
    }
}

/*
 * Answers the GPS dialog's button by opening the system location settings for a result, or by
 * showing a toast when nothing on the device handles that settings intent.
 */
package com;

import android.content.Intent;
import android.provider.Settings;
import android.widget.Toast;

import com.dratara.route.finder.mobile.location.tracker.maps.navigation.R;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.base.BaseActivity;

/**
 * The GPS dialog's button: opens the location settings with request code 560.
 */
public class GpsDialogCallback implements GpsDialog.Listener {
    public final BaseActivity activity;

    public GpsDialogCallback(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // Starting an intent that no activity resolves would throw ActivityNotFoundException, so
        // the intent is checked first.
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            // 560 is the request code the activity's onActivityResult receives when the user
            // returns from the settings.
            activity.startActivityForResult(intent, 560);
        } else {
            Toast.makeText(activity, R.string.jump_failed_please_turn_on_gps, Toast.LENGTH_SHORT).show();
        }
    }
}

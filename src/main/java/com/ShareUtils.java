/*
 * Builds one plain-text message and hands it to the system share chooser, titled with the
 * share_location string. The address and the coordinates are each added on their own line only
 * when they are non-empty. A Google Maps query link always ends the message.
 */
package com;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.dratara.route.finder.mobile.location.tracker.maps.navigation.R;
import com.google.android.gms.maps.model.LatLng;

/**
 * Shares a place as plain text: address, coordinates and a map link.
 */
public class ShareUtils {
    public static void shareLocation(Activity activity, String address, String coordinates, LatLng latLng) {
        StringBuilder text = new StringBuilder();
        if (!TextUtils.isEmpty(address)) {
            text.append(address).append('\n');
        }
        if (!TextUtils.isEmpty(coordinates)) {
            text.append(coordinates).append('\n');
        }
        text.append("https://www.google.com/maps/?q=").append(latLng.latitude).append(',').append(latLng.longitude);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text.toString());
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share_location)));
    }
}

package com;

import android.text.TextUtils;
import android.widget.Toast;

import com.dratara.route.finder.mobile.location.tracker.maps.navigation.R;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.activity.OSMFindAddressActivity;

/**
 * Takes the address found for a tapped point: it becomes the screen's name text and the display
 * name of the tapped result. Without an address a failure toast is shown.
 */
public class AddressLookupConsumer implements BiConsumer<String, Throwable> {
    public final OSMFindAddressActivity activity;

    public AddressLookupConsumer(OSMFindAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(String address, Throwable error) {
        if (activity.isDestroyed()) {
            return;
        }
        if (error != null || TextUtils.isEmpty(address)) {
            Toast.makeText(activity, R.string.get_address_message_failed, Toast.LENGTH_SHORT).show();
            return;
        }
        activity.displayName = address;
        if (activity.addressResult != null) {
            activity.addressResult.setDisplay_name(address);
        }
        activity.mTvName.setText(address);
    }
}

package com;

import android.widget.Toast;

import com.dratara.route.finder.mobile.location.tracker.maps.navigation.R;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.enity.AddressResultBean;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.activity.OSMFindAddressActivity;

/**
 * Shows the resolved address of the current position on the find-address screen: the address as
 * the name, the coordinates below it, e.g. "(48.85 , 2.35)", and makes it the screen's result for
 * Save and Share.
 */
public class AddressResultHandler implements AddressResolver.AddressCallback {
    public final OSMFindAddressActivity activity;

    public AddressResultHandler(OSMFindAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String address) {
        activity.dismissProgress();
        if (activity.isDestroyed() || activity.currentGeoPoint == null) {
            return;
        }
        activity.displayName = address == null ? "" : address;
        activity.addressText = "(" + activity.currentGeoPoint.getLatitude() + " , " + activity.currentGeoPoint.getLongitude() + ")";
        activity.mTvName.setText(activity.displayName);
        activity.mTvAddress.setText(activity.addressText);
        activity.mBtnGoHint.setText(R.string.go_to_the_address);
        // The place shown is the one Save and Share act on, as after a tap on the map.
        activity.addressResult = new AddressResultBean();
        activity.addressResult.setLat(activity.currentGeoPoint.getLatitude());
        activity.addressResult.setLon(activity.currentGeoPoint.getLongitude());
        activity.addressResult.setDisplay_name(activity.displayName);
    }

    @Override
    public void onFailure() {
        activity.dismissProgress();
        if (!activity.isDestroyed()) {
            Toast.makeText(activity, R.string.get_address_message_failed, Toast.LENGTH_SHORT).show();
        }
    }
}

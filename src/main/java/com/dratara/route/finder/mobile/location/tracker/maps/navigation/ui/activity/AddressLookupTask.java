/*
 * Looks up addresses for the activity's selected position off the main thread, then hands the list
 * to ResultDispatchTask on the UI thread.
 */
package com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.activity;

import android.content.Intent;
import android.location.Address;

import com.dratara.route.finder.mobile.location.tracker.maps.navigation.enity.AddressResultBean;

import java.util.List;

public class AddressLookupTask implements Runnable{
    public final SelectOnMapActivity activity;
    public final AddressResultBean bean;
    public final Intent intent;

    public AddressLookupTask(SelectOnMapActivity activity, AddressResultBean bean, Intent intent) {
        this.activity = activity;
        this.bean = bean;
        this.intent = intent;
    }

    @Override
    public void run() {
        // The position is read from the activity when the executor runs this task, not when the
        // task was built.
        List<Address> addresses = activity.geocodeLocation(activity.selectedLatLng.latitude, activity.selectedLatLng.longitude);
        activity.runOnUiThread(new ResultDispatchTask(this, addresses));
    }
}

/*
 * On the UI thread, turns a looked-up address list into a display name, stores it in the bean,
 * broadcasts the intent carrying it, and closes the activity.
 */
package com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.activity;

import android.text.TextUtils;

import java.util.List;

public class ResultDispatchTask implements Runnable{
    public final AddressLookupTask task;
    public final List addresses;
    public ResultDispatchTask(AddressLookupTask task, List addresses){
        this.task = task;
        this.addresses = addresses;
    }

    @Override
    public void run() {
        // Writes address and placeName back onto the activity, replacing what the map view last
        // showed.
        task.activity.address = task.activity.formatAddress(addresses);
        if (!TextUtils.isEmpty(task.activity.address)) {
            task.activity.placeName = task.activity.getFirstAddressLine(addresses);
        } else {
            // An empty formatted address falls back to raw coordinates, so selectedLatLng (12.5,
            // 3.25) gives "12.5,3.25".
            task.activity.placeName = task.activity.selectedLatLng.latitude + "," + task.activity.selectedLatLng.longitude;
        }
        task.bean.setDisplay_name(task.activity.placeName);
        task.intent.putExtra("data", task.bean);
        task.intent.putExtra("isFromFindRoute", task.activity.fromFindRoute);
        // The broadcast is sent before finish.
        task.activity.sendBroadcast(task.intent);
        task.activity.finish();
    }
}

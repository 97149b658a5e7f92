/*
 * Performs one reverse-geocoding lookup for the compass screen. CompassActivity.requestAddress
 * creates it with coordinates and subscribes on the IO scheduler. It asks the platform Geocoder
 * for one address, builds a display string and posts an AddressUpdater to the UI thread. It then
 * emits a status string to the emitter.
 */
package com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.activity;

import android.location.Address;
import android.location.Geocoder;

import com.AddressObservable;
import com.BooleanEmitter;
import com.TaskEmitter;

import java.util.List;

public class ReverseGeocodeSource implements TaskEmitter<Object> {

    /**
     * Also read by AddressUpdater, which displays these coordinates.
     */
    public final double latitude;
    public final double longitude;
    public final CompassActivity activity;

    public ReverseGeocodeSource(CompassActivity activity, double latitude, double longitude) {
        this.activity = activity;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public void subscribe(BooleanEmitter<Object> emitter) {
        String address;
        // activity.activity is used as the Geocoder's context, with the default locale.
        Geocoder geocoder = new Geocoder(activity.activity);
        try {
            if (Geocoder.isPresent()) {
                List<Address> listAddresses = geocoder.getFromLocation(latitude, longitude, 1);
                if (null != listAddresses && listAddresses.size() > 0) {
                    if (listAddresses.size() > 0) {
                        Address addressObj = listAddresses.get(0);
                        StringBuilder builder = new StringBuilder();
                         
                        address = addressObj != null ? builder
                                .append(addressObj.getAdminArea() != null ? addressObj.getAdminArea() : "")
                                .append(addressObj.getLocality() != null ? addressObj.getLocality() : "")
                                .append(addressObj.getSubLocality() != null ? addressObj.getSubLocality() : "")
                                .append(addressObj.getFeatureName() != null && !addressObj.getFeatureName().equals("null") ? addressObj.getFeatureName() : "")
                                .toString() : "";
                    } else {
                        address = "";
                    }
                    activity.runOnUiThread(new AddressUpdater(this, true, address));
                } else {
                    activity.runOnUiThread(new AddressUpdater(this, false, null));
                }
                ((AddressObservable.Emitter) emitter).emit("success");
            } else {
                ((AddressObservable.Emitter) emitter).emit("No geocoder available");
            }
        } catch (Exception e) {
            // A geocoder failure hides the address row, still updates the coordinates, and emits
            // the error text.
            activity.runOnUiThread(new AddressUpdater(this, false, null));
            ((AddressObservable.Emitter) emitter).emit(e.toString());
            return;
        }
    }
}

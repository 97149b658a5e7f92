/*
 * Runs on the UI thread after a geocoding lookup and applies the result to the compass screen.
 * When an address was found, it shows the address text, its row and the locate icon; otherwise it
 * hides the row and the icon. In both cases it writes the source's latitude and longitude,
 * formatted by CoordinateConverter.
 */
package com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.activity;

import android.view.View;

import com.CoordinateConverter;

public class AddressUpdater implements Runnable {

    public final boolean found;
    public final String address;
    public final ReverseGeocodeSource source;

    public AddressUpdater(ReverseGeocodeSource source, boolean found, String address) {
        this.source = source;
        this.found = found;
        this.address = address;
    }

    @Override
    public void run() {
        if (found) {
            source.activity.tvAddress.setText(address);
            source.activity.llAddress.setVisibility(View.VISIBLE);
            source.activity.ivLocateIcon.setVisibility(View.VISIBLE);
            
        } else {
            source.activity.llAddress.setVisibility(View.GONE);
            source.activity.ivLocateIcon.setVisibility(View.GONE);
            
        }
        // The boolean argument is true for the latitude and false for the longitude.
        source.activity.tvLatitude.setText(CoordinateConverter.formatCoordinate(source.latitude, true));
        source.activity.tvLongtitude.setText(CoordinateConverter.formatCoordinate(source.longitude, false));
    }
}

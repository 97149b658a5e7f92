package com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.activity;

import android.os.Bundle;

import com.MapConstants;
import com.MapInstance;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.base.BaseFindAddressActivity;

public class FindAddressNormalActivity extends BaseFindAddressActivity {

    @Override
    public void onMapReady(MapInstance mapIns) {
        super.onMapReady(mapIns);
        googleMap.setTrafficEnabled(false);

        // Reads the shared static map type. FindAddressSatelliteActivity writes 2 there, so once a
        // satellite map has loaded, this screen also opens with type 2 until something changes the
        // static.
        int mapMode = MapConstants.mapType;
        googleMap.setMapType(mapMode);
    }

    @Override
    public int getMode() {
        return 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}

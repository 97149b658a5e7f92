/*
 * Map screen that keeps the traffic layer off and, once the map is ready, applies the static map
 * type held in MapConstants.mapType.
 */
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

        // Reads the shared static map type, the one last chosen in the map-type chooser.
        int mapMode = MapConstants.mapType;
        googleMap.setMapType(mapMode);
    }

    @Override
    public int getMode() {
        // Returns mode 0 to BaseActivity; onCreate adds nothing beyond the base class.
        return 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}

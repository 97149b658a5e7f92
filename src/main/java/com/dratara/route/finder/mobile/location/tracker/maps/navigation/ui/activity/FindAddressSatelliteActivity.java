/*
 * Map screen that forces satellite imagery with traffic off, hides the map-type icon and traffic
 * tag, sets its title to satellite map and loads a native ad from adUnitSet19.
 */
package com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.AdUnitIds;
import com.MapInstance;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.R;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.base.BaseFindAddressActivity;

public class FindAddressSatelliteActivity extends BaseFindAddressActivity {
    @Override
    public void onMapReady(MapInstance mapIns) {
        super.onMapReady(mapIns);
        googleMap.setTrafficEnabled(false);
        // Set after super.onMapReady, so it replaces any map type the base class applied, and with
        // the map-type icon hidden the screen stays on satellite.
        googleMap.setMapType(MapInstance.MAP_TYPE_SATELLITE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mIvRouteMapType.setVisibility(View.GONE);
        mLlTrafficTag.setVisibility(View.GONE);
        tvTitle.setText(getString(R.string.satellite_map));

        // Cleared only on this screen: BaseMapActivity's permission hint toasts stay silent here.
        permissionHintShown = false;

        showNativeAd(AdUnitIds.adUnitSet19);
    }
}

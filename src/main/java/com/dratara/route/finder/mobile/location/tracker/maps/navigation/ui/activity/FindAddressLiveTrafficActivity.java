/*
 * Map screen that turns on the traffic layer once the map is ready, shows the traffic tag and the
 * map-type icon, sets its title to live traffic and loads a native ad from adUnitSet20.
 */
package com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.AdUnitIds;
import com.MapInstance;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.R;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.base.BaseFindAddressActivity;

public class FindAddressLiveTrafficActivity extends BaseFindAddressActivity {

    @Override
    public void onMapReady(MapInstance mapIns) {
        super.onMapReady(mapIns);
        googleMap.setTrafficEnabled(true);
        
        // After super.onMapReady and traffic are set, broadcasts action map_type_broadcast with
        // map_type 1 to any registered receiver.
        Intent i = new Intent("map_type_broadcast");
        i.putExtra("map_type", 1);
        sendBroadcast(i);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mLlTrafficTag.setVisibility(View.VISIBLE);
        mIvRouteMapType.setVisibility(View.VISIBLE);

        tvTitle.setText(getString(R.string.live_traffic));

        showNativeAd(AdUnitIds.adUnitSet20);
    }
}

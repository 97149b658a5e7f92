package com;

import com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.activity.OSMFindAddressActivity;

/**
 * Connects the map's tap overlay to the find-address screen: a tapped point becomes that screen's
 * address result.
 */
public class MapTapHandler implements MarkerTapOverlay.TapListener {
    public final OSMFindAddressActivity activity;

    public MapTapHandler(OSMFindAddressActivity activity) {
        this.activity = activity;
    }
}

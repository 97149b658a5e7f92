package com;

import com.dratara.route.finder.mobile.location.tracker.maps.navigation.base.BaseFindAddressActivity;

/**
 * Listener that rotates the satellite compass icon by the negated value read from the map.
 */
public final class CompassRotationListener implements MapInstance.CompassListener {
    public final BaseFindAddressActivity activity;

    public CompassRotationListener(BaseFindAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void c() {
        BaseFindAddressActivity activity = this.activity;
        // Reads googleMap.c().d on every callback; ivSatelliteCompass and googleMap must be set
        // before the first one, or this throws.
        activity.ivSatelliteCompass.setRotation(-activity.googleMap.c().d);
    }
}

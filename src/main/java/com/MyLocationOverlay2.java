package com;

import android.content.Context;

import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.mylocation.IMyLocationProvider;
import org.osmdroid.views.overlay.mylocation.MyLocationNewOverlay;

/**
 * osmdroid's {@link MyLocationNewOverlay} as the map screens build it: (context, provider, map).
 */
public class MyLocationOverlay2 extends MyLocationNewOverlay {
    public MyLocationOverlay2(Context context, IMyLocationProvider provider, MapView mapView) {
        super(provider, mapView);
    }

    /**
     * Same as enableMyLocation.
     */
    public boolean enable() {
        return enableMyLocation();
    }
}

package com;

import android.os.RemoteException;

import com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.activity.StreetViewActivity;

/**
 * When the mini map is ready, it is stored on the activity, the change and click listeners are
 * hooked up, and a marker is placed at the current position.
 */
public class StreetViewReadyListener2 implements MapReadyCallback {

    public final StreetViewActivity activity;

    public StreetViewReadyListener2(StreetViewActivity activity) {
        this.activity = activity;
    }

    @Override public void onMapReady(MapInstance mapInstance) {
        // A null instance is ignored.
        if (mapInstance != null) {
            StreetViewActivity streetViewActivity = activity;
            streetViewActivity.googleMap2 = mapInstance;
            try {
                if (streetViewActivity == null) {
                    mapInstance.delegate.setChangeListener(null);
                } else {
                    mapInstance.delegate.setChangeListener(new ChangeListenerWrapper(streetViewActivity));
                }
            } catch (RemoteException e) {
                throw new RemoteCallException(e);
            }
            mapInstance.setClickListener(activity);
            activity.addMarker(activity.currentBean.getLatLng());
        }
    }

}

/*
 * When the street view panorama is ready, stores it on the activity and registers the activity for
 * panorama change, camera change and click events through wrapper listeners. It then loads the
 * panorama at the activity's current location.
 */
package com;

import android.os.RemoteException;

import com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.activity.StreetViewActivity;

public class StreetViewReadyListener implements PanoramaReadyCallback {

    public final StreetViewActivity activity;

    public StreetViewReadyListener(StreetViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPanoramaReady(StreetPanorama panorama) {
        // A null panorama is ignored and nothing else happens.
        if (panorama != null) {
            activity.panorama = panorama;

            // Route panorama events to the activity
            try {
                if (activity == null) {
                    panorama.delegate.setPanoramaChangeListener(null);
                } else {
                    panorama.delegate.setPanoramaChangeListener(new PanoramaChangeListenerWrapper(activity));
                }
            } catch (RemoteException e) {
                // RemoteException is rethrown unchecked, so a failed registration escapes
                // onPanoramaReady and the later steps do not run.
                throw new RemoteCallException(e);
            }
            // Camera change and click registration follow the same pattern, and each runs only if
            // the previous one succeeded.
            try {
                if (activity == null) {
                    panorama.delegate.setPanoramaCameraChangeListener(null);
                } else {
                    panorama.delegate.setPanoramaCameraChangeListener(new PanoramaCameraChangeListenerWrapper(activity));
                }
            } catch (RemoteException e) {
                throw new RemoteCallException(e);
            }
            try {
                if (activity == null) {
                    panorama.delegate.setPanoramaClickListener(null);
                } else {
                    panorama.delegate.setPanoramaClickListener(new PanoramaClickListenerWrapper(activity));
                }
            } catch (RemoteException e) {
                throw new RemoteCallException(e);
            }
            // Loading comes after the three listener registrations and uses the location of the
            // activity's current bean.
            activity.loadPanorama(activity.currentBean.getLatLng());
        }
    }
}

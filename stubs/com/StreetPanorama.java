// Stand-in for the Google Maps SDK class StreetViewPanorama: the panorama's state lives in its
// delegate (position and camera as plain values); nothing is drawn.
package com;

import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.StreetViewPanoramaCamera;

public class StreetPanorama {
    public final StreetPanoramaDelegate delegate;

    public StreetPanorama(StreetPanoramaDelegate delegate) {
        this.delegate = delegate;
    }

    public void setPosition(LatLng position) {
        try {
            delegate.setPosition(position);
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
    }

    /** OnStreetViewPanoramaChangeListener: the panorama moved to another place. */
    public interface ChangeListener {
        void onPanoramaChange(PanoramaLocation location);
    }

    /** OnStreetViewPanoramaCameraChangeListener: the view direction changed. */
    public interface CameraChangeListener {
        void onPanoramaCameraChange(StreetViewPanoramaCamera camera);
    }

    /** OnStreetViewPanoramaClickListener: the panorama was tapped. */
    public interface ClickListener {
        void onPanoramaClick(StreetViewPanoramaCamera camera);
    }
}

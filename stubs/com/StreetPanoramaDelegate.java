// Stand-in for the Google Maps SDK panorama delegate (IStreetViewPanoramaDelegate): keeps the
// position and camera as plain values and runs the registered listeners; draws nothing. Every
// position has a panorama. Methods declare RemoteException as the SDK's do.
package com;

import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.StreetViewPanoramaCamera;

public class StreetPanoramaDelegate {
    public PanoramaLocation location;
    public StreetViewPanoramaCamera camera = new StreetViewPanoramaCamera(0.0f, 0.0f, 0.0f);
    public PanoramaChangeListenerWrapper changeListener;
    public PanoramaCameraChangeListenerWrapper cameraChangeListener;
    public PanoramaClickListenerWrapper clickListener;

    public void setPanoramaChangeListener(PanoramaChangeListenerWrapper listener) throws RemoteException {
        changeListener = listener;
    }

    public void setPanoramaCameraChangeListener(PanoramaCameraChangeListenerWrapper listener) throws RemoteException {
        cameraChangeListener = listener;
    }

    public void setPanoramaClickListener(PanoramaClickListenerWrapper listener) throws RemoteException {
        clickListener = listener;
    }

    /** Moves the panorama to the position and tells the change listener. */
    public void setPosition(LatLng position) throws RemoteException {
        location = new PanoramaLocation(position);
        if (changeListener != null) {
            changeListener.onChange(location);
        }
    }

    /** Nothing is drawn, so the camera is at its end at once; the camera listener is told. */
    public void animateTo(StreetViewPanoramaCamera camera, long duration) throws RemoteException {
        this.camera = camera;
        if (cameraChangeListener != null) {
            cameraChangeListener.onChange(camera);
        }
    }

    /** Runs a tap on the panorama. */
    public void click() throws RemoteException {
        if (clickListener != null) {
            clickListener.onClick(camera);
        }
    }
}

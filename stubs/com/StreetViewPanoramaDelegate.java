// Stand-in for the Google Maps SDK internal IStreetViewPanoramaDelegate, only the members the decompiled islands call.
package com;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.StreetViewPanoramaCamera;

public interface StreetViewPanoramaDelegate extends IInterface {
    void setPosition(LatLng position) throws RemoteException;

    void setPositionWithRadius(LatLng position, int radius) throws RemoteException;

    void animateTo(StreetViewPanoramaCamera camera, long duration) throws RemoteException;

    StreetViewPanoramaCamera getPanoramaCamera() throws RemoteException;

    void setPositionById(String panoId) throws RemoteException;

    PanoramaLocation getLocation() throws RemoteException;

    void setOnChangeListener(PanoramaChangeListener listener) throws RemoteException;

    void setOnCameraChangeListener(PanoramaCameraChangeListener listener) throws RemoteException;

    void setOnClickListener(PanoramaClickListener listener) throws RemoteException;
}

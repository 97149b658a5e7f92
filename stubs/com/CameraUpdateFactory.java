// Stand-in for the Google Maps SDK camera update factory delegate: builds CameraUpdate objects.
package com;

import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

/**
 * Builds each update in-process, unlike the SDK's binder delegate, so nothing here actually throws
 * RemoteException.
 */
public final class CameraUpdateFactory {
    public ObjectWrapper newLatLng(LatLng target) throws RemoteException {
        return CameraUpdate.newLatLng(target);
    }

    public ObjectWrapper newLatLngZoom(LatLng target, float zoom) throws RemoteException {
        return CameraUpdate.newLatLngZoom(target, zoom);
    }

    public ObjectWrapper newLatLngBounds(LatLngBounds bounds, int padding) throws RemoteException {
        return CameraUpdate.newLatLngBounds(bounds, padding);
    }
}

// Stand-in for the Google Maps SDK static helpers the code calls (CameraUpdateFactory and
// BitmapDescriptorFactory methods under these names).
package com;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.LatLng;

public final class AppUtils {
    private static final CameraUpdateFactory CAMERA_UPDATE_FACTORY = new CameraUpdateFactory();

    private AppUtils() {
    }

    public static CameraUpdateFactory getCameraUpdateFactory() {
        return CAMERA_UPDATE_FACTORY;
    }

    public static ObjectWrapper newLatLngZoom(LatLng target, float zoom) {
        return CameraUpdate.newLatLngZoom(target, zoom);
    }

    public static ObjectWrapper newLatLngCameraUpdate(LatLng target) {
        return CameraUpdate.newLatLng(target);
    }

    public static BitmapDescriptor resourceToDescriptor(int resourceId) {
        return new BitmapDescriptor(resourceId);
    }

    public static BitmapDescriptor iconFromResource(int resourceId) {
        return new BitmapDescriptor(resourceId);
    }
}

// Stand-in for the Google Maps SDK camera update, in the wrapped form (an ObjectWrapper) the code
// passes to the map: a new target, a new target and zoom, or bounds to fit with padding.
package com;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdate extends ObjectWrapper.Stub {
    public static final float MIN_ZOOM = 2.0f;
    public static final float MAX_ZOOM = 21.0f;

    public final LatLng target;
    /** NaN keeps the current zoom. */
    public final float zoom;
    public final LatLngBounds bounds;
    public final int boundsPadding;

    private CameraUpdate(LatLng target, float zoom, LatLngBounds bounds, int boundsPadding) {
        this.target = target;
        this.zoom = zoom;
        this.bounds = bounds;
        this.boundsPadding = boundsPadding;
    }

    public static CameraUpdate newLatLng(LatLng target) {
        return new CameraUpdate(target, Float.NaN, null, 0);
    }

    public static CameraUpdate newLatLngZoom(LatLng target, float zoom) {
        return new CameraUpdate(target, zoom, null, 0);
    }

    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return new CameraUpdate(null, Float.NaN, bounds, padding);
    }

    /**
     * The camera after this update. Bounds are centred, and the zoom is the largest at which they
     * fit a width x height view (in 256-px Web Mercator tiles) inside the padding; with no laid-out
     * view the zoom is kept.
     */
    public CameraPosition apply(CameraPosition current, int width, int height, int[] mapPadding) {
        if (bounds == null) {
            float newZoom = Float.isNaN(zoom) ? current.zoom : clampZoom(zoom);
            return new CameraPosition(target, newZoom, current.tilt, current.bearing);
        }
        float newZoom = current.zoom;
        int usableWidth = width - 2 * boundsPadding - mapPadding[0] - mapPadding[2];
        int usableHeight = height - 2 * boundsPadding - mapPadding[1] - mapPadding[3];
        if (usableWidth > 0 && usableHeight > 0) {
            double lngSpan = bounds.northeast.longitude - bounds.southwest.longitude;
            if (lngSpan < 0) {
                lngSpan += 360.0d;
            }
            double lngFraction = lngSpan / 360.0d;
            double latFraction = (mercatorY(bounds.northeast.latitude) - mercatorY(bounds.southwest.latitude)) / (2 * Math.PI);
            double zoomX = lngFraction > 0 ? log2(usableWidth / (256.0d * lngFraction)) : MAX_ZOOM;
            double zoomY = latFraction > 0 ? log2(usableHeight / (256.0d * latFraction)) : MAX_ZOOM;
            newZoom = clampZoom((float) Math.min(zoomX, zoomY));
        }
        return new CameraPosition(bounds.getCenter(), newZoom, current.tilt, current.bearing);
    }

    private static double mercatorY(double latitude) {
        double sin = Math.sin(Math.toRadians(Math.max(-85.0511d, Math.min(85.0511d, latitude))));
        return 0.5d * Math.log((1 + sin) / (1 - sin));
    }

    private static double log2(double value) {
        return Math.log(value) / Math.log(2);
    }

    private static float clampZoom(float value) {
        return Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, value));
    }
}

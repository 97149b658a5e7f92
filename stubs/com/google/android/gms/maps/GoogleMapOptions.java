// Stand-in for the Google Maps SDK class GoogleMapOptions: holds the options it is built with.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLngBounds;

/**
 * Holds the constructor's values in public fields only; the SDK class is a Parcelable with a
 * no-argument constructor and builder setters such as mapType and zoomControlsEnabled, which this
 * stub lacks.
 */
public final class GoogleMapOptions {
    // Byte flags: -1 unset, 0 false, 1 true (as GoogleMapOptionsCreator reads them).
    public final byte zOrderOnTop;
    public final byte useViewLifecycle;
    public final int mapType;
    public final CameraPosition camera;
    public final byte zoomControls;
    public final byte compass;
    public final byte scrollGestures;
    public final byte zoomGestures;
    public final byte tiltGestures;
    public final byte rotateGestures;
    public final byte liteMode;
    public final byte mapToolbar;
    public final byte ambient;
    public final Float minZoom;
    public final Float maxZoom;
    public final LatLngBounds bounds;
    public final byte scrollGesturesDuringRotateOrZoom;

    public GoogleMapOptions(byte zOrderOnTop, byte useViewLifecycle, int mapType, CameraPosition camera,
                            byte zoomControls, byte compass, byte scrollGestures, byte zoomGestures,
                            byte tiltGestures, byte rotateGestures, byte liteMode, byte mapToolbar,
                            byte ambient, Float minZoom, Float maxZoom, LatLngBounds bounds,
                            byte scrollGesturesDuringRotateOrZoom) {
        this.zOrderOnTop = zOrderOnTop;
        this.useViewLifecycle = useViewLifecycle;
        this.mapType = mapType;
        this.camera = camera;
        this.zoomControls = zoomControls;
        this.compass = compass;
        this.scrollGestures = scrollGestures;
        this.zoomGestures = zoomGestures;
        this.tiltGestures = tiltGestures;
        this.rotateGestures = rotateGestures;
        this.liteMode = liteMode;
        this.mapToolbar = mapToolbar;
        this.ambient = ambient;
        this.minZoom = minZoom;
        this.maxZoom = maxZoom;
        this.bounds = bounds;
        this.scrollGesturesDuringRotateOrZoom = scrollGesturesDuringRotateOrZoom;
    }
}

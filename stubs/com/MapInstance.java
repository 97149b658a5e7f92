// Stand-in for the Google Maps SDK class GoogleMap: keeps markers, camera, map type and flags as
// plain state in its delegate, runs the listeners the code registers, and draws nothing.
package com;

import android.os.RemoteException;
import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

public class MapInstance extends MapController {
    public static final int MAP_TYPE_NONE = 0;
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;
    public static final int MAP_TYPE_TERRAIN = 3;
    public static final int MAP_TYPE_HYBRID = 4;

    private UiSettings uiSettings;

    public MapInstance(GoogleMapDelegate delegate) {
        super(delegate);
    }

    public final MapMarker addMarker(MarkerOptions options) {
        try {
            return delegate.addMarker(options);
        } catch (RemoteException e) {
            throw new MapException(e);
        }
    }

    public final Polyline addPolyline(PolylineOptions options) {
        try {
            return delegate.addPolyline(options);
        } catch (RemoteException e) {
            throw new MapException(e);
        }
    }

    public final void moveCamera(ObjectWrapper update) {
        try {
            delegate.moveCamera(update);
        } catch (RemoteException e) {
            throw new MapException(e);
        }
    }

    public final void animateCamera(ObjectWrapper update) {
        try {
            delegate.animateCamera(update);
        } catch (RemoteException e) {
            throw new MapException(e);
        }
    }

    public final CameraPosition getCameraPosition() {
        try {
            return delegate.getCameraPosition();
        } catch (RemoteException e) {
            throw new MapException(e);
        }
    }

    /** The same as getCameraPosition, under the short name CompassRotationListener uses. */
    public final CameraPosition c() {
        return getCameraPosition();
    }

    public final UiSettings getUiSettings() {
        if (uiSettings == null) {
            try {
                uiSettings = new UiSettings(delegate.getUiSettings());
            } catch (RemoteException e) {
                throw new MapException(e);
            }
        }
        return uiSettings;
    }

    public final void setMapType(int type) {
        try {
            delegate.setMapType(type);
        } catch (RemoteException e) {
            throw new MapException(e);
        }
    }

    public final int getMapType() {
        return delegate.mapType;
    }

    public final void setMyLocationEnabled(boolean enabled) {
        try {
            delegate.setMyLocationEnabled(enabled);
        } catch (RemoteException e) {
            throw new MapException(e);
        }
    }

    public final void setTrafficEnabled(boolean enabled) {
        try {
            delegate.setTrafficEnabled(enabled);
        } catch (RemoteException e) {
            throw new MapException(e);
        }
    }

    public final boolean isTrafficEnabled() {
        return delegate.trafficEnabled;
    }

    public final void setOnMarkerClickListener(MapOptions listener) {
        try {
            delegate.setOnMarkerClickListener(listener);
        } catch (RemoteException e) {
            throw new MapException(e);
        }
    }

    public final void setInfoWindowAdapter(AdListener2 adapter) {
        try {
            delegate.setInfoWindowAdapter(adapter);
        } catch (RemoteException e) {
            throw new MapException(e);
        }
    }

    /** The same as setInfoWindowAdapter, under the name SearchNearbyActivity uses. */
    public final void setMarkerViewAdapter(AdListener2 adapter) {
        setInfoWindowAdapter(adapter);
    }

    public final void setMapListener(AdListener listener) {
        try {
            delegate.setOnMapClickListener(listener);
        } catch (RemoteException e) {
            throw new MapException(e);
        }
    }

    /** The same as setMapListener, under the name StreetViewReadyListener2 uses. */
    public final void setClickListener(AdListener listener) {
        setMapListener(listener);
    }

    public final void setOnCameraMoveListener(CompassListener listener) {
        try {
            delegate.setOnCameraMoveListener(listener);
        } catch (RemoteException e) {
            throw new MapException(e);
        }
    }

    /** Map click listener (GoogleMap.OnMapClickListener). */
    public interface AdListener {
        void onMapClick(LatLng point);
    }

    /**
     * Info window adapter (GoogleMap.InfoWindowAdapter). Callers implement it under two pairs of
     * names (getInfoWindow/getInfoContents or getWindowView/getContentsView); the map asks
     * getWindowView and getContentsView, which fall back to the other pair.
     */
    public interface AdListener2 {
        default View getInfoWindow(MapMarker marker) {
            return null;
        }

        default View getInfoContents(MapMarker marker) {
            return null;
        }

        default View getWindowView(MapMarker marker) {
            return getInfoWindow(marker);
        }

        default View getContentsView(MapMarker marker) {
            return getInfoContents(marker);
        }
    }

    /** Camera change listener (GoogleMap.OnCameraChangeListener), told the camera after each move. */
    public interface CameraChangeListener {
        void onCameraChange(CameraPosition position);
    }

    /** Camera move listener (GoogleMap.OnCameraMoveListener.onCameraMove). */
    public interface CompassListener {
        void c();

        /** The SDK name of c(), which the camera-move binder stub calls. */
        default void onCameraMove() {
            c();
        }
    }

    /** Marker click listener (GoogleMap.OnMarkerClickListener). */
    public interface MapOptions {
        boolean onMarkerClick(MapMarker marker);
    }
}

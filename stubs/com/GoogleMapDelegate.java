// Stand-in for the Google Maps SDK map delegate (the side of GoogleMap that IGoogleMapDelegate
// describes): keeps markers, lines, camera, map type, padding and flags as plain state, runs the
// registered listeners, and draws nothing. Methods declare RemoteException as the SDK's do.
package com;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.RemoteException;
import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public class GoogleMapDelegate {
    public final List<MapMarker> markers = new ArrayList<>();
    public final List<Polyline> polylines = new ArrayList<>();
    public final UiSettingsDelegate uiSettings = new UiSettingsDelegate();
    public final int[] padding = new int[4];
    public CameraPosition camera = new CameraPosition(new LatLng(0.0d, 0.0d), 2.0f, 0.0f, 0.0f);
    public int mapType = MapInstance.MAP_TYPE_NORMAL;
    public boolean trafficEnabled;
    public boolean myLocationEnabled;
    public boolean buildingsEnabled = true;
    public MapInstance.MapOptions markerClickListener;
    public MapInstance.AdListener2 infoWindowAdapter;
    public MapInstance.AdListener mapClickListener;
    public MapInstance.CompassListener cameraMoveListener;
    public ChangeListenerWrapper cameraChangeListener;
    /** The view the map sits in (set by SupportMapFragment); used for size and snapshots. */
    public View view;

    public CameraPosition getCameraPosition() throws RemoteException {
        return camera;
    }

    public MapMarker addMarker(MarkerOptions options) throws RemoteException {
        MapMarker marker = new MapMarker(this, options);
        markers.add(marker);
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) throws RemoteException {
        Polyline polyline = new Polyline(polylines, options);
        polylines.add(polyline);
        return polyline;
    }

    public UiSettingsDelegate getUiSettings() throws RemoteException {
        return uiSettings;
    }

    public void setMyLocationEnabled(boolean enabled) throws RemoteException {
        myLocationEnabled = enabled;
    }

    public void setTrafficEnabled(boolean enabled) throws RemoteException {
        trafficEnabled = enabled;
    }

    public void setBuildingsEnabled(boolean enabled) throws RemoteException {
        buildingsEnabled = enabled;
    }

    public void setMapType(int type) throws RemoteException {
        mapType = type;
    }

    public void setPadding(int left, int top, int right, int bottom) throws RemoteException {
        padding[0] = left;
        padding[1] = top;
        padding[2] = right;
        padding[3] = bottom;
    }

    public void setOnMarkerClickListener(MapInstance.MapOptions listener) throws RemoteException {
        markerClickListener = listener;
    }

    public void setInfoWindowAdapter(MapInstance.AdListener2 adapter) throws RemoteException {
        infoWindowAdapter = adapter;
    }

    public void setOnMapClickListener(MapInstance.AdListener listener) throws RemoteException {
        mapClickListener = listener;
    }

    public void setOnCameraMoveListener(MapInstance.CompassListener listener) throws RemoteException {
        cameraMoveListener = listener;
    }

    public void setChangeListener(ChangeListenerWrapper listener) throws RemoteException {
        cameraChangeListener = listener;
    }

    /** Applies a camera update (a CameraUpdate) and tells the camera move listener. */
    public void moveCamera(ObjectWrapper update) throws RemoteException {
        if (!(update instanceof CameraUpdate)) {
            throw new IllegalArgumentException("not a camera update: " + update);
        }
        int width = view == null ? 0 : view.getWidth();
        int height = view == null ? 0 : view.getHeight();
        camera = ((CameraUpdate) update).apply(camera, width, height, padding);
        if (cameraMoveListener != null) {
            cameraMoveListener.c();
        }
        if (cameraChangeListener != null) {
            cameraChangeListener.onChange(camera);
        }
    }

    /** Nothing is drawn, so an animated move ends at once, like moveCamera. */
    public void animateCamera(ObjectWrapper update) throws RemoteException {
        moveCamera(update);
    }

    /**
     * Hands the callback a bitmap of the map's view (the view's own drawing, since the map draws
     * nothing), or of the given bitmap's size when there is no laid-out view.
     */
    public void snapshot(SnapshotReadyCallback callback, ObjectWrapper bitmap) throws RemoteException {
        int width = view == null ? 0 : view.getWidth();
        int height = view == null ? 0 : view.getHeight();
        Bitmap result = Bitmap.createBitmap(Math.max(width, 1), Math.max(height, 1), Bitmap.Config.ARGB_8888);
        if (view != null && width > 0 && height > 0) {
            view.draw(new Canvas(result));
        }
        callback.onSnapshotReady(result);
    }

    /**
     * Runs a tap on a marker as the SDK does: the marker click listener first; unless it returns
     * true, the marker's info window opens and the camera centres on it.
     */
    public void clickMarker(MapMarker marker) throws RemoteException {
        if (markerClickListener != null && markerClickListener.onMarkerClick(marker)) {
            return;
        }
        marker.showInfoWindow();
        moveCamera(CameraUpdate.newLatLng(marker.getPosition()));
    }

    /** Runs a tap on the map at the given point. */
    public void clickMap(LatLng point) throws RemoteException {
        for (MapMarker marker : markers) {
            marker.infoWindowShown = false;
        }
        if (mapClickListener != null) {
            mapClickListener.onMapClick(point);
        }
    }
}

// Stand-in for the Google Maps SDK class Marker: keeps its options, rotation and info-window state.
package com;

import android.view.View;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.LatLng;

public class MapMarker {
    private final GoogleMapDelegate map;
    private LatLng position;
    private String title;
    private BitmapDescriptor icon;
    private float rotation;
    private boolean removed;
    public boolean infoWindowShown;
    /** The view the info window adapter gave for this marker, if any. */
    public View infoWindowView;

    public MapMarker(GoogleMapDelegate map, MarkerOptions options) {
        this.map = map;
        this.position = options.position;
        this.title = options.title;
        this.icon = options.icon;
        this.rotation = options.rotation;
    }

    public void remove() {
        removed = true;
        infoWindowShown = false;
        map.markers.remove(this);
    }

    public boolean isRemoved() {
        return removed;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public String getTitle() {
        return title;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public float getRotation() {
        return rotation;
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
    }

    /** Opens the info window: the adapter's window view, else its contents view, is kept. */
    public void showInfoWindow() {
        if (removed) {
            return;
        }
        infoWindowShown = true;
        MapInstance.AdListener2 adapter = map.infoWindowAdapter;
        if (adapter != null) {
            View view = adapter.getWindowView(this);
            infoWindowView = view != null ? view : adapter.getContentsView(this);
        }
    }

    /** The same as showInfoWindow, under the short name BaseFindAddressActivity uses. */
    public void showInfo() {
        showInfoWindow();
    }

    public void hideInfoWindow() {
        infoWindowShown = false;
    }

    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }
}

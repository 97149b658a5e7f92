package com;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import org.osmdroid.views.MapView;
import org.osmdroid.views.Projection;
import org.osmdroid.views.overlay.Marker;

/**
 * osmdroid's Marker under the name the map screens use. anchorU/anchorV, icon and markerListener
 * are plain fields; what they hold is handed to the Marker each time it is drawn.
 */
public class MyLocationOverlay extends Marker {

    /**
     * Tap listener of a marker. By default a tap is consumed and nothing else happens (no info
     * window opens).
     */
    public interface MarkerListener extends Marker.OnMarkerClickListener {
        @Override
        default boolean onMarkerClick(Marker marker, MapView mapView) {
            return true;
        }
    }

    public float anchorU;

    public float anchorV;

    public Drawable icon;

    public MarkerListener markerListener;

    public MyLocationOverlay(MapView mapView) {
        super(mapView);
        this.anchorU = mAnchorU;
        this.anchorV = mAnchorV;
        this.icon = mIcon;
    }

    /**
     * Puts the marker on the map unless it is already there.
     */
    public void attachTo(MapView mapView) {
        if (!mapView.getOverlays().contains(this)) {
            mapView.getOverlays().add(this);
        }
    }

    @Override
    public void draw(Canvas canvas, Projection projection) {
        setAnchor(anchorU, anchorV);
        if (icon != mIcon && icon != null) {
            setIcon(icon);
        }
        if (markerListener != mOnMarkerClickListener) {
            setOnMarkerClickListener(markerListener);
        }
        super.draw(canvas, projection);
    }
}

package com;

import android.graphics.drawable.Drawable;

import org.osmdroid.api.IGeoPoint;
import org.osmdroid.views.overlay.OverlayItem;

/**
 * A map marker: osmdroid's {@link OverlayItem} under the name the map screens use. markerDrawable
 * is the icon drawn by osmdroid overlays; marker is the symbol the offline (vector) map uses.
 */
public class MarkerItem extends OverlayItem implements LayerItem {
    public Drawable markerDrawable;
    public MarkerSymbol marker;

    public MarkerItem(String title, String description, IGeoPoint point) {
        super(title, description, point);
    }

    @Override
    public Drawable getMarker(int stateBitset) {
        if (markerDrawable != null) {
            mMarker = markerDrawable;
        }
        return super.getMarker(stateBitset);
    }

    @Override
    public Drawable getDrawable() {
        if (markerDrawable != null) {
            mMarker = markerDrawable;
        }
        return super.getDrawable();
    }
}

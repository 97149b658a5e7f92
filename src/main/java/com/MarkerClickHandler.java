package com;

import com.dratara.route.finder.mobile.location.tracker.maps.navigation.enity.PlaceBean;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.activity.MyFootprintMapActivity;

/**
 * Marker taps on the footprint map: the tapped place becomes the selected marker and its address
 * the text of the info window, which the map then opens.
 */
public class MarkerClickHandler implements MapInstance.MapOptions {
    public final MyFootprintMapActivity activity;

    public MarkerClickHandler(MyFootprintMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMarkerClick(MapMarker marker) {
        activity.selectedMarker = marker;
        int index = activity.markers == null ? -1 : activity.markers.indexOf(marker);
        if (index >= 0 && activity.places != null && index < activity.places.size()) {
            PlaceBean place = activity.places.get(index);
            activity.addressText = place.getAddress();
        } else {
            activity.addressText = marker.getTitle();
        }
        return false;
    }
}

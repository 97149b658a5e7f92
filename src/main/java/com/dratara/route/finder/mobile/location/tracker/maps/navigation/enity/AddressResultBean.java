package com.dratara.route.finder.mobile.location.tracker.maps.navigation.enity;

import java.io.Serializable;

/**
 * One address: a search hit from the Nominatim-style search (lat, lon, display_name as in its
 * JSON), a saved history entry, or a point picked on the map. viewType tells the result list how to
 * show it: 1 a history row, 2 the clear-history row, anything else (0 for a fresh hit) a place row.
 */
public class AddressResultBean implements Serializable {

    private double lat;

    private double lon;

    private String display_name;

    private int viewType;

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public String getDisplay_name() {
        return display_name;
    }

    public void setDisplay_name(String display_name) {
        this.display_name = display_name;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }
}

package com.dratara.route.finder.mobile.location.tracker.maps.navigation.enity;

import com.google.android.gms.maps.model.LatLng;

/**
 * A saved place: an id (empty for places saved from the map screens), its name, its address text
 * and its position.
 */
public class PlaceBean {

    private String id;

    private String name;

    private String address;

    private LatLng latLng;

    /**
     * The icon of the place's type, shown in place lists; not set for places saved from the map
     * screens.
     */
    private String placeType;

    public PlaceBean(String id, String name, String address, LatLng latLng) {
        this.id = id;
        this.name = name;
        this.address = address;
        this.latLng = latLng;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    public String getPlaceType() {
        return placeType;
    }

    public void setPlaceType(String placeType) {
        this.placeType = placeType;
    }
}

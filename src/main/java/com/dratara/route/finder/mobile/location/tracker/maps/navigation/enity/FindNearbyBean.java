/*
 * Plain data holder with getters and setters for one place result: a display name, latitude and
 * longitude, a bounding box, an importance score, numeric osm_id and place_id identifiers, and
 * type, icon and licence text. The fields use snake_case names, and the accessors keep those
 * names, so a mapper that binds data to fields or accessors by name depends on them staying
 * unchanged.
 */
package com.dratara.route.finder.mobile.location.tracker.maps.navigation.enity;

import java.util.List;

public class FindNearbyBean {
    /**
     * Entries are stored as strings, not numbers, so each one must be parsed before it can be used
     * as a coordinate.
     */
    private List<String> boundingbox;

    private String display_name;

    private String icon;

    private double importance;

    /**
     * lat and lon are primitives that default to 0.0 when unset, which is a real coordinate and
     * cannot be told apart from a missing value.
     */
    private double lat;

    private String licence;

    private double lon;

    private long osm_id;

    private String osm_type;

    /**
     * Held as an int, so its range is limited to 32-bit values, unlike osm_id, which is a long.
     */
    private int place_id;

    private String type;

    public List<String> getBoundingbox() {
        return boundingbox;
    }

    public String getDisplay_name() {
        return display_name;
    }

    public String getIcon() {
        return icon;
    }

    public double getImportance() {
        return importance;
    }

    public double getLat() {
        return lat;
    }

    public String getLicence() {
        return licence;
    }

    public double getLon() {
        return lon;
    }

    public long getOsm_id() {
        return osm_id;
    }

    public String getOsm_type() {
        return osm_type;
    }

    public int getPlace_id() {
        return place_id;
    }

    public String getType() {
        return type;
    }

    public void setBoundingbox(List<String> boundingbox) {
        this.boundingbox = boundingbox;
    }

    public void setDisplay_name(String display_name) {
        this.display_name = display_name;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setImportance(double importance) {
        this.importance = importance;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLicence(String licence) {
        this.licence = licence;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public void setOsm_id(long osm_id) {
        this.osm_id = osm_id;
    }

    public void setOsm_type(String osm_type) {
        this.osm_type = osm_type;
    }

    public void setPlace_id(int place_id) {
        this.place_id = place_id;
    }

    public void setType(String type) {
        this.type = type;
    }
}

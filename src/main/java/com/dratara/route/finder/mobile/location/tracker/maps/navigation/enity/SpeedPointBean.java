package com.dratara.route.finder.mobile.location.tracker.maps.navigation.enity;

/**
 * One OSM node read by SpeedCameraParser: its id, its WGS-84 position and whether it is tagged
 * highway=speed_camera.
 */
public class SpeedPointBean {

    private String id;

    private double lat;

    private double lon;

    private boolean speedCamera;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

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

    public boolean isSpeedCamera() {
        return speedCamera;
    }

    public void setSpeedCamera(boolean speedCamera) {
        this.speedCamera = speedCamera;
    }
}

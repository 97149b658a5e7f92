package com.dratara.route.finder.mobile.location.tracker.maps.navigation.enity;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

/**
 * A point the radar shows on the map: a speed camera or the nearest point of a road, with its
 * position in map coordinates, the speed limit in km/h (0 when the road has none), the road name
 * and the key/value rows of its info list.
 */
public class SpeedBean {

    private String id;

    private LatLng latLng;

    private boolean speedCamera;

    private int speed;

    private String wayName;

    private List<InfoWindowBean> infoWindowBeanList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    public void setLatLng(LatLng latLng) {
        this.latLng = latLng;
    }

    public boolean isSpeedCamera() {
        return speedCamera;
    }

    public void setSpeedCamera(boolean speedCamera) {
        this.speedCamera = speedCamera;
    }

    public int getSpeed() {
        return speed;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public String getWayName() {
        return wayName;
    }

    public void setWayName(String wayName) {
        this.wayName = wayName;
    }

    public List<InfoWindowBean> getInfoWindowBeanList() {
        return infoWindowBeanList;
    }

    public void setInfoWindowBeanList(List<InfoWindowBean> infoWindowBeanList) {
        this.infoWindowBeanList = infoWindowBeanList;
    }

    /** One row of the info list: an OSM tag key (or "id") and its value. */
    public static class InfoWindowBean {

        private final String key;

        private final String value;

        public InfoWindowBean(String key, String value) {
            this.key = key;
            this.value = value;
        }

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }
    }
}

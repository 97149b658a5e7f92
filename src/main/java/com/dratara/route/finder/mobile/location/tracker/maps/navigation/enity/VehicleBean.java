/*
 * Holds a vehicle type, color and local icon path as mutable strings. The only constructor sets
 * all three together, and the setters change them one at a time. It is unrelated to
 * LineBean.VehicleBean.
 */
package com.dratara.route.finder.mobile.location.tracker.maps.navigation.enity;

public class VehicleBean {
    private String vehicleType;
    private String color;
    private String localIconUrl;

    public VehicleBean(String vehicleType,String color, String localIconUrl){
        this.vehicleType =vehicleType;
        this.color = color;
        this.localIconUrl = localIconUrl;
    }

    public String getColor() {
        return color;
    }

    public String getLocalIconUrl() {
        return localIconUrl;
    }

    public String getVehicleType() {
        return vehicleType;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setLocalIconUrl(String localIconUrl) {
        this.localIconUrl = localIconUrl;
    }

    public void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }
}

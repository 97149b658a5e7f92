package com.dratara.route.finder.mobile.location.tracker.maps.navigation.enity;

/**
 * One place type of the nearby screens: the name sent to the search (paramsName), the name shown
 * in the list (listName), the list icon's URL and the map icon's asset path. The blank cells that
 * pad the type grid have all four empty.
 */
public class PlaceTypeBean {

    private final String paramsName;

    private final String listName;

    private final String listIconUrl;

    private final String mapIconPath;

    public PlaceTypeBean(String paramsName, String listName, String listIconUrl, String mapIconPath) {
        this.paramsName = paramsName;
        this.listName = listName;
        this.listIconUrl = listIconUrl;
        this.mapIconPath = mapIconPath;
    }

    public String getParamsName() {
        return paramsName;
    }

    public String getListName() {
        return listName;
    }

    public String getListIconUrl() {
        return listIconUrl;
    }

    public String getMapIconPath() {
        return mapIconPath;
    }
}

/*
 * A route listener that adds no behavior and does not keep the activity.
 */
package com;

import com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.activity.OSMRouteActivity;

public class OsmRouteListener implements RoutePolyline.RouteListener {
    public OsmRouteListener(OSMRouteActivity activity) {
    }
}

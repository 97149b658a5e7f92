/*
 * An empty class; an instance carries nothing but its type.
 */
package com.dratara.route.finder.mobile.location.tracker.maps.navigation.enity.event;

public class EventTop4BackAds {
}

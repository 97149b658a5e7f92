/*
 * Sends one of two fixed analytics events, each tied to a single ad placement, through
 * Analytics.trackEvent.
 */
package com;

public class AdClickTracker {
    public static void trackRouteRectangleClick() {
        Analytics.trackEvent("routefinder", "ad_rectangle");
    }

    public static void trackExitDialogClick() {
        Analytics.trackEvent("exit_dialog_click", "ad");
    }
}

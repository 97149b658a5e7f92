package com;

import android.app.Activity;

/**
 * Puts an interstitial in front of an action: the ad of the set is shown if one is loaded, and the
 * action runs when it closes or, with no ad, at once. The placement names the spot for reports.
 */
public class FeatureGate {
    public static void showAd(Activity activity, AdConfig2 adConfig, String placement, ActionCallback callback) {
        AdManager.instance.showAd(activity, adConfig, callback);
    }

    public static void runIfEnabled(Activity activity, AdConfig2 adConfig, String placement, ActionCallback callback) {
        showAd(activity, adConfig, placement, callback);
    }

    public static void runGated(Activity activity, AdConfig2 adConfig, String placement, ActionCallback callback) {
        showAd(activity, adConfig, placement, callback);
    }
}

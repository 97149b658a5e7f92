/*
 * Sends analytics events through MobclickAgent. Every overload ends in logEvent(Context, String,
 * String), which drops the event when the context is null. The forms without a context pass
 * App.instance, so their events are dropped while App.instance is still null.
 */
package com;

import android.content.Context;

import com.dratara.route.finder.mobile.location.tracker.maps.navigation.App;
import com.umeng.analytics.MobclickAgent;

/**
 * Sends named events, optionally with a value, to the analytics service. Calls without a context
 * use the application; before the application exists they are dropped.
 */
public class Analytics {
    public static void logEvent(Context context, String event, String value) {
        if (context != null) {
            // The application context is passed on, never the activity that may have been given.
            MobclickAgent.onEvent(context.getApplicationContext(), event, value);
        }
    }

    public static void logEvent(Context context, String event) {
        logEvent(context, event, null);
    }

    public static void logEvent(String event, String value) {
        logEvent(App.instance, event, value);
    }

    public static void logEvent(String event) {
        logEvent(App.instance, event, null);
    }

    public static void logEventWithContext(Context context, String event, String value) {
        logEvent(context, event, value);
    }

    public static void logEventWithParam(String event, String value) {
        logEvent(event, value);
    }

    public static void logEventValue(String event, String value) {
        logEvent(event, value);
    }

    public static void trackEvent(String event, String value) {
        logEvent(event, value);
    }

    /**
     * A page view is an ordinary event named after the page, with no value.
     */
    public static void logPageView(String page) {
        logEvent(page);
    }
}

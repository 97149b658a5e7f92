/*
 * Records the load start time in StartupState.timestamp, then loads through the shared AdManager2
 * instance with AdConfig.DEFAULT and the application context.
 */
package com;

import com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.activity.SplashActivity;

/**
 * Starts the splash screen's ad load; the callback hears when it is over.
 */
public class SplashLoadRunnable implements Runnable {
    public final PreloadConfig config;
    public final SplashActivity activity;
    public final SplashCallback callback;

    public SplashLoadRunnable(PreloadConfig config, SplashActivity activity, SplashCallback callback) {
        this.config = config;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void run() {
        // Returning here leaves the timestamp at its previous value and never calls the callback,
        // so this path does not mark the splash ready.
        if (activity.isInvalidState()) {
            return;
        }
        StartupState.timestamp = System.currentTimeMillis();
        AdManager2.getInstance().load(activity.getApplicationContext(), AdConfig.DEFAULT, callback);
    }
}

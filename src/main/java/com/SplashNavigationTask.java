package com;

import com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.activity.SplashActivity;

/**
 * Moves the given SplashActivity on to the main screen once its ad load is over. Only the first of
 * the tasks the timer posts does so; the splash is finishing by the time the others run.
 */
public final class SplashNavigationTask implements Runnable {
    public final SplashActivity listener;

    @Override
    public final void run() {
        SplashActivity splashActivity = listener;
        if (splashActivity.isInvalidState()) {
            return;
        }
        if (splashActivity.timer != null) {
            splashActivity.timer.cancel();
        }
        splashActivity.launchMainActivity();
    }

    public SplashNavigationTask(SplashActivity listener) {
        this.listener = listener;
    }
}

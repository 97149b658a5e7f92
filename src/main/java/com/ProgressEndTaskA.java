package com;

import com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.activity.SplashActivity;

/**
 * Runs when the splash progress bar has run out: goes on to the main screen. Only the first of
 * the tasks the timer posts does so; the splash is finishing by the time the others run.
 */
public final class ProgressEndTaskA implements Runnable {
    public final SplashActivity activity;

    public ProgressEndTaskA(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (activity.isInvalidState()) {
            return;
        }
        if (activity.timer != null) {
            activity.timer.cancel();
        }
        activity.launchMainActivity();
    }
}

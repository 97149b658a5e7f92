package com;

import com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.activity.SplashActivity;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.activity.SplashActivity$Loader$Listener;

/**
 * Shows the welcome screen of the SplashActivity that owns the given listener.
 */
public final class SplashNavigationTask implements Runnable {
    public final SplashActivity$Loader$Listener listener;

    @Override
    public final void run() {
        // Reaches the activity through the listener's outer-instance fields.
        SplashActivity splashActivity = listener.this$1.this$0;
        int state = SplashActivity.state;
        splashActivity.showWelcome();
    }

    public SplashNavigationTask(SplashActivity$Loader$Listener listener) {
        this.listener = listener;
    }
}

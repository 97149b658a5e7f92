/*
 * Runnable that raises the splash screen's start button above the system navigation bar when that
 * bar is visible, and changes nothing otherwise.
 */
package com;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.activity.SplashActivity;

public final class BottomMarginRunnable implements Runnable {
    public final SplashActivity activity;

    public BottomMarginRunnable(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public final void run() {
        SplashActivity activity = this.activity;
        // Raises the start button by the bottom bar height plus a small gap.
        if (new NavigationBarInfo(activity).visible) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) activity.startButton.getLayoutParams();
            // The margin is assigned outright rather than added to, so running this twice does not
            // stack the gap.
            layoutParams.bottomMargin = new NavigationBarInfo(activity).height + AppUtil.dpToPx(7.0F);
            activity.startButton.setLayoutParams(layoutParams);
        }
    }
}

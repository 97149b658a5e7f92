package com;

import android.app.Activity;
import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

/**
 * Whether the activity's window shows a navigation bar at the bottom, and its height in pixels.
 * Both are read from the window insets, so they are known once the views are attached.
 */
public class NavigationBarInfo {
    public final boolean visible;
    public final int height;

    public NavigationBarInfo(Activity activity) {
        View decorView = activity.getWindow().getDecorView();
        WindowInsetsCompat insets = ViewCompat.getRootWindowInsets(decorView);
        int bottom = 0;
        if (insets != null && insets.isVisible(WindowInsetsCompat.Type.navigationBars())) {
            Insets navigationBars = insets.getInsets(WindowInsetsCompat.Type.navigationBars());
            bottom = navigationBars.bottom;
        }
        this.height = bottom;
        this.visible = bottom > 0;
    }
}

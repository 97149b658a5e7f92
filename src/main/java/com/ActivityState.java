package com;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status-bar settings of one activity (the immersion-bar helper of the screens): of() starts a
 * set of settings, setTranslucent() fills them in and apply() puts them on the window.
 */
public class ActivityState {

    /**
     * Told once the settings have been put on the window.
     */
    public interface Callbacks {
        void onApplied(ActivityState state);
    }

    /**
     * The settings apply() puts on the window.
     */
    public static class Params {
        /**
         * Dark status-bar icons and text.
         */
        public boolean darkFont;

        /**
         * Alpha (0..1) of the black status-bar tint used where dark icons are not available.
         */
        public float statusBarAlpha;
    }

    public final Activity activity;

    public final Params params = new Params();

    public Callbacks callbacks;

    /**
     * True once apply() has run.
     */
    public boolean initialized;

    public ActivityState(Activity activity) {
        this.activity = activity;
    }

    public static ActivityState of(Activity activity) {
        return new ActivityState(activity);
    }

    /**
     * Transparent status bar with dark icons when darkFont is true; where dark icons are not
     * available (before API 23) the bar gets a black tint of the given alpha instead.
     */
    public ActivityState setTranslucent(boolean darkFont, float statusBarAlpha) {
        params.darkFont = darkFont;
        params.statusBarAlpha = statusBarAlpha;
        return this;
    }

    public void apply() {
        Window window = activity.getWindow();
        if (window != null) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            View decorView = window.getDecorView();
            int flags = decorView.getSystemUiVisibility()
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            if (params.darkFont && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                window.setStatusBarColor(Color.TRANSPARENT);
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                }
                int alpha = Math.round((params.darkFont ? params.statusBarAlpha : 0f) * 255f);
                window.setStatusBarColor(Color.argb(alpha, 0, 0, 0));
            }
            decorView.setSystemUiVisibility(flags);
        }
        initialized = true;
        if (callbacks != null) {
            callbacks.onApplied(this);
        }
    }
}

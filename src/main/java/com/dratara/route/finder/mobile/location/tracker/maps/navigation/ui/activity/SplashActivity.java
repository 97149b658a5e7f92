/*
 * Shows the splash screen, whose progress bar advances on a Timer until ready is set, then moves
 * on to the main screen. On a first launch a start button is shown; on later launches the timer
 * starts at once. onCreate also requests an ad load, counts launches up to 3, and schedules a load
 * runnable after 0 or 3000 ms. progressTask ticks every 15 ms on the Timer thread and does its UI
 * work through runOnUiThread.
 */
package com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.view.WindowCompat;

import com.AppInitializer;
import com.PreloadConfig;
import com.ExperimentGroup;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.R;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.base.BaseActivity;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.view.MyCustomsProgressBar;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.utils.EnterMain;
import com.SplashCallback;
import com.AdConfig;
import com.Analytics;
import com.AppUtil;
import com.AdManager2;
import com.StartupState;
import com.ProgressEndTaskA;
import com.SplashNavigationTask;
import com.BottomMarginRunnable;
import com.SplashLoadRunnable;
import com.PermissionUtils;

import java.util.Timer;
import java.util.TimerTask;

public class SplashActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Overwritten from the "LaunchTime" preference in onCreate.
     */
    public static int launchCount = 1;
    public MyCustomsProgressBar progressBar;
    public TextView startButton;
    /**
     * Read by onClick and progressTask to choose between navigating and animating the bar.
     */
    public boolean ready = false;

    /**
     * Grows by 15 per tick, matching the timer period, so it roughly tracks milliseconds of
     * animation.
     */
    public long elapsedTime = 0;
    public Timer timer = new Timer();

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_splash_start) {
            if (ready) {
                launchMainActivity();
            } else {
                startButton.setVisibility(View.INVISIBLE);
                progressBar.setVisibility(View.VISIBLE);
                progressBar.setProgress(0);
                // A cancelled Timer cannot take new tasks, so it is replaced with a fresh one
                // before scheduling.
                if (timer != null) {
                    timer.cancel();
                    timer.purge();
                    timer = null;
                }
                if (timer == null)
                    timer = new Timer();
                timer.schedule(progressTask, 0, 15);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        setContentView(R.layout.activity_dynamic_street_splash);
        Analytics.logEvent(activity, "splash_page_display");
        View rootView = ((ViewGroup)findViewById(android.R.id.content)).getChildAt(0);
        progressBar = findViewById(R.id.pb_splash_loading);
        startButton = findViewById(R.id.tv_splash_start);
        startButton.setOnClickListener(this);
        applyMode(rootView);
        // The ad load is started before the rest of the startup work.
        AdManager2.getInstance().load(getApplicationContext(), AdConfig.DEFAULT, null);
        AppInitializer.init();
        SplashCallback loadCallback = new SplashCallback(this);
        StartupState.timestamp = 0;
        PreloadConfig config = PreloadConfig.getInstance();
        // Waits 3000 ms only for the AB_TEST group when the stored string at config.key is empty;
        // otherwise the load runnable is posted with no delay.
        int waitBeforeLoad = config.group == ExperimentGroup.AB_TEST &&
                PermissionUtils.getString(this, config.key, "").isEmpty() ? 3000 : 0;
        config.handler.postDelayed(new SplashLoadRunnable(config, this, loadCallback), waitBeforeLoad);

        launchCount = AppUtil.getPrefInt(this, "LaunchTime", 1);
        // The stored count is raised only while below 3. For example, a stored 1 becomes 2, and a
        // stored 3 is left as it is.
        if (launchCount < 3) {
            SharedPreferences.Editor e = AppUtil.getPrefsEditor(this);
            e.putInt("LaunchTime", launchCount + 1);
            // commit writes synchronously, so the new value is saved before the screen goes on.
            e.commit();
        }
        progressBar.post(new BottomMarginRunnable(this));
        // A missing preference reads as true, and it is set to false at once, so only the first
        // launch shows the start button.
        final boolean firstLaunch = AppUtil.getPrefBoolean(this, "newUser", true);
        if (firstLaunch) {
            SharedPreferences.Editor e = AppUtil.getPrefsEditor(this);
            e.putBoolean("newUser", false);
            e.commit();
            startButton.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
        } else {
            startButton.setVisibility(View.INVISIBLE);
            progressBar.setVisibility(View.VISIBLE);
            progressBar.setProgress(0);
            if (timer == null) {
                timer = new Timer();
            }
            timer.schedule(progressTask, 0, 15);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
            timer.purge();
            timer = null;
        }
    }

    /**
     * Back is ignored on this screen, and super is not called.
     */
    @Override
    public void onBackPressed() {
        //do nothing
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    public TimerTask progressTask = new TimerTask() {
        @Override
        public void run() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (ready) {
                        progressBar.setProgress(progressBar.getMax());
                        EnterMain.runWhenResumed(SplashActivity.this, new SplashNavigationTask(SplashActivity.this), 500);
                    } else {
                        // Each tick adds 4 to the bar during the first 3000 ms (200 ticks, 800
                        // units), then only 1 per tick.
                        elapsedTime += 15;
                        if (elapsedTime <= 3000) {
                            progressBar.setProgress(progressBar.getProgress() + 4);
                        } else {
                            // Computed before setting, so a tick taken once the bar is at its
                            // maximum gives a value above it and triggers navigation.
                            int progress = progressBar.getProgress() + 1;
                            progressBar.setProgress(progress);
                            if (progress > progressBar.getMax()) {
                                EnterMain.runWhenResumed(SplashActivity.this, new ProgressEndTaskA(SplashActivity.this), 500);
                            }
                        }
                    }
                }
            });
        }
    };

    public final void launchMainActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        // Tells the main screen which activity started it.
        intent.putExtra("starter", getClass().getName());
        startActivity(intent);
        finish();
    }

    @Override
    public int getMode() {
        return 0;
    }
}

/*
 * Keeps a list of the app's live activities and a pointer to the resumed one, once register hooks
 * this tracker into the application's lifecycle callbacks. Creation adds to the list and
 * destruction removes from it; resume sets the resumed activity, and pause or destroy clears it.
 * getInstance hands every caller the same lazily created tracker, so all callers share one state.
 */
package com;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * Follows the app's activities: which ones are alive and which one is resumed.
 */
public class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    public static ActivityTracker instance;

    public final List<Activity> activities = new ArrayList<>();
    @Nullable
    public Activity resumedActivity;
    public boolean registered;

    public static synchronized ActivityTracker getInstance() {
        if (instance == null) {
            instance = new ActivityTracker();
        }
        return instance;
    }

    public void register(Application application) {
        // The flag stops a second register call from adding the callbacks twice, which would add
        // each created activity to the list twice.
        if (!registered) {
            registered = true;
            application.registerActivityLifecycleCallbacks(this);
        }
    }

    public boolean isResumed(Activity activity) {
        // Compares by identity, so while no activity is resumed, only a null argument gives true.
        return resumedActivity == activity;
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        activities.add(activity);
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        resumedActivity = activity;
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        // Cleared only when the paused activity is the recorded one, so a pause arriving for
        // another activity leaves the current resumed one in place.
        if (resumedActivity == activity) {
            resumedActivity = null;
        }
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        activities.remove(activity);
        if (resumedActivity == activity) {
            resumedActivity = null;
        }
    }
}

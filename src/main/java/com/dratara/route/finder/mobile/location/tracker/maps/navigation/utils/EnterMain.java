package com.dratara.route.finder.mobile.location.tracker.maps.navigation.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Runs a step (such as going on to the main screen) after a delay, but only while the activity is
 * in the foreground: if it is paused then, the step waits until it resumes; if it is finishing or
 * destroyed, the step is dropped.
 */
public class EnterMain {
    public static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public static void runWhenResumed(final Activity activity, final Runnable runnable, long delayMs) {
        HANDLER.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (activity.isFinishing() || activity.isDestroyed()) {
                    return;
                }
                if (!(activity instanceof LifecycleOwner)) {
                    runnable.run();
                    return;
                }
                final Lifecycle lifecycle = ((LifecycleOwner) activity).getLifecycle();
                if (lifecycle.getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                    runnable.run();
                    return;
                }
                lifecycle.addObserver(new LifecycleEventObserver() {
                    @Override
                    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                        if (event == Lifecycle.Event.ON_RESUME) {
                            lifecycle.removeObserver(this);
                            runnable.run();
                        } else if (event == Lifecycle.Event.ON_DESTROY) {
                            lifecycle.removeObserver(this);
                        }
                    }
                });
            }
        }, delayMs);
    }
}

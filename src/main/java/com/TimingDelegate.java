/*
 * Forwards start and stop to a wrapped callback; when trackTiming is set, onStart first stores the
 * current time in StatisticsLogger.timestamp.
 */
package com;

public class TimingDelegate extends ActionCallback {

    public final ActionCallback delegate;
    public final boolean trackTiming;

    public TimingDelegate(boolean trackTiming, ActionCallback callback) {
        this.trackTiming = trackTiming;
        this.delegate = callback;
    }

    @Override
    public void onStop() {
        delegate.onStop();
    }

    @Override
    public void onStart() {
        if (trackTiming) {
            // Remember when the delegate was last started.
            StatisticsLogger.timestamp = System.currentTimeMillis();
        }
        delegate.onStart();
    }
}

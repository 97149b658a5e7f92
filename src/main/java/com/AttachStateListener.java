package com;

import android.view.View;

/**
 * Runs a shimmer only while its view is attached to a window.
 */
public class AttachStateListener implements View.OnAttachStateChangeListener {
    public final ShimmerDrawable shimmer;

    public AttachStateListener(ShimmerDrawable shimmer) {
        this.shimmer = shimmer;
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        shimmer.start();
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        shimmer.stop();
    }
}

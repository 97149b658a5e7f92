package com;

import android.view.View;
import android.view.Window;

/**
 * Applies the display cutout mode once the decor view is attached and its insets are known, then
 * removes itself.
 */
public class PostAttachListener implements View.OnAttachStateChangeListener {
    public final Window window;

    public PostAttachListener(Window window) {
        this.window = window;
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        v.removeOnAttachStateChangeListener(this);
        DeviceUtils.setDisplayCutoutMode(window, v);
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
    }
}

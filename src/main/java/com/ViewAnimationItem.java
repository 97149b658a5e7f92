package com;

import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * One view under a shimmer and the drawable shown as its background meanwhile.
 */
public class ViewAnimationItem {
    public View view;
    public Drawable drawable;

    public ViewAnimationItem(View view) {
        this.view = view;
    }
}

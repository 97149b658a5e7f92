package com;

import android.graphics.Color;

/**
 * Runs shimmer placeholders over views while their content loads. Views without their own shimmer
 * drawable get the flat default colour.
 */
public class ViewAnimator {
    public static int defaultColor = Color.parseColor("#DDDDDD");

    public ViewStateStore stateStore = new ViewStateStore();
}

package com;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

/**
 * Shrinks a pressed view to the given scale and restores it on release. The touch is not consumed,
 * so the view's click listener still runs.
 */
public class ScaleOnTouchListener implements View.OnTouchListener {
    public final float scale;

    public ScaleOnTouchListener(float scale) {
        this.scale = scale;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                v.setScaleX(scale);
                v.setScaleY(scale);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                v.setScaleX(1.0f);
                v.setScaleY(1.0f);
                break;
            default:
                break;
        }
        return false;
    }
}

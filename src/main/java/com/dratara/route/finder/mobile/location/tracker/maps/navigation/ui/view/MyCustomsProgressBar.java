/*
 * Draws two rounded rectangles on each pass: the full track and, over it, a fill from the left
 * edge whose width is the progress fraction of the inner width. setMax and setProgress clamp their
 * values and invalidate, so a change shows on the next frame. The getters and setters lock on the
 * view.
 */
package com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * Horizontal progress bar with rounded ends: a light track and a filled part for progress/max.
 * setProgress keeps the value between 0 and max.
 */
public class MyCustomsProgressBar extends View {
    public int max = 1000;
    public int progress = 0;
    public final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF rect = new RectF();

    public MyCustomsProgressBar(Context context) {
        this(context, null);
    }

    public MyCustomsProgressBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyCustomsProgressBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        trackPaint.setColor(Color.parseColor("#DDE6F2"));
        progressPaint.setColor(Color.parseColor("#2F7BF6"));
    }

    public synchronized int getMax() {
        return max;
    }

    public synchronized void setMax(int max) {
        // Through this setter max is never below 1, and shrinking it also pulls progress down; for
        // example, progress 800 with setMax(500) becomes 500.
        this.max = Math.max(1, max);
        if (progress > this.max) {
            progress = this.max;
        }
        invalidate();
    }

    public synchronized int getProgress() {
        return progress;
    }

    public synchronized void setProgress(int progress) {
        // With max 1000, setProgress(1200) stores 1000 and setProgress(-5) stores 0.
        this.progress = Math.max(0, Math.min(progress, max));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float right = getWidth() - getPaddingRight();
        float bottom = getHeight() - getPaddingBottom();
        // Half the inner height as corner radius makes both ends semicircles.
        float radius = (bottom - top) / 2f;
        rect.set(left, top, right, bottom);
        canvas.drawRoundRect(rect, radius, radius, trackPaint);
        // The zero check covers max set to 0 through the public field. For example, 250 of 1000 on
        // a 400-pixel inner width fills to left + 100.
        float fraction = max == 0 ? 0f : (float) progress / max;
        if (fraction > 0f) {
            rect.set(left, top, left + (right - left) * fraction, bottom);
            canvas.drawRoundRect(rect, radius, radius, progressPaint);
        }
    }
}

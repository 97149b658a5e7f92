/*
 * Draws a loading placeholder whose highlight is driven by a repeating 0-to-1 ValueAnimator. On
 * each animation frame the listener stores the fraction in progress and invalidates the drawable,
 * and draw reads that fraction to place a gradient band. Callers start and stop the sweep; once
 * started, it repeats until stop cancels it. Alpha and the colour filter are applied to both
 * paints alike.
 */
package com;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.Interpolator;

import java.lang.ref.WeakReference;

/**
 * Loading placeholder: a rounded rectangle in the base colour with a band of the highlight colour
 * sweeping across it from left to right, once per duration.
 */
public class ShimmerDrawable extends Drawable {
    public final int baseColor;
    public final int highlightColor;
    public final float cornerRadius;
    public WeakReference<View> viewRef;

    private final Paint basePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint highlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final ValueAnimator animator;
    /**
     * Current animated fraction from 0 to 1, written by the update listener and read in draw.
     */
    private float progress;

    public ShimmerDrawable(int baseColor, int highlightColor, float cornerRadius, int duration, Interpolator interpolator) {
        this.baseColor = baseColor;
        this.highlightColor = highlightColor;
        this.cornerRadius = cornerRadius;
        basePaint.setColor(baseColor);
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(duration);
        animator.setInterpolator(interpolator);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(animation -> {
            progress = (float) animation.getAnimatedValue();
            invalidateSelf();
        });
    }

    public void start() {
        // The isStarted guard keeps a second start call from restarting the sweep at 0.
        if (!animator.isStarted()) {
            animator.start();
        }
    }

    public void stop() {
        animator.cancel();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        rect.set(bounds);
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, basePaint);
        float width = bounds.width();
        // The band's centre moves from half a width left of the bounds to 1.5 widths right of the
        // left edge, so the band enters and leaves fully. For left 0 and width 100, progress 0
        // gives -50, 0.5 gives 50 and 1 gives 150.
        float center = bounds.left - width / 2 + progress * width * 2;
        // A new gradient is built every frame because its ends move; CLAMP fills everything
        // outside the band with the base colour.
        highlightPaint.setShader(new LinearGradient(center - width / 2, 0, center + width / 2, 0,
                new int[]{baseColor, highlightColor, baseColor}, null, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, highlightPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        basePaint.setAlpha(alpha);
        highlightPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        basePaint.setColorFilter(colorFilter);
        highlightPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}

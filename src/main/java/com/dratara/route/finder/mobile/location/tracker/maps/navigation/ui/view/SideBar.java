/*
 * Splits its height into 26 equal strips, one per letter, and draws each letter centred in its
 * strip. onTouchEvent maps the finger's y to a strip and stores it in choose, which onDraw reads
 * for the highlight. The listener is called only when the strip changes, and lifting or cancelling
 * resets choose to -1.
 */
package com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Vertical A-Z letter index. Touching or sliding over a letter reports it to the listener once per
 * letter change; the touched letter is drawn highlighted until the finger lifts.
 */
public class SideBar extends View {
    public static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    private OnTouchingLetterChangedListener listener;
    private int choose = -1;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(11 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // For example, a height of 520 gives 20-pixel strips.
        float letterHeight = (float) getHeight() / LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == choose ? Color.parseColor("#1E5EC8") : Color.parseColor("#5B6675"));
            paint.setFakeBoldText(i == choose);
            // Subtracting half of ascent plus descent puts the glyph's vertical centre on the
            // strip's centre, for example 50 for letter C with 20-pixel strips.
            canvas.drawText(LETTERS[i], getWidth() / 2f, letterHeight * i + letterHeight / 2 - (paint.ascent() + paint.descent()) / 2, paint);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // For example, y 130 on a 520-high bar gives 6.5, truncated to 6, which is letter G. A y
        // equal to the height gives 26, which the range check drops.
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Resetting sends no callback, so the listener hears about letters but never about
                // the lift.
                choose = -1;
                invalidate();
                break;
            default:
                if (index != choose && index >= 0 && index < LETTERS.length) {
                    choose = index;
                    if (listener != null) {
                        listener.onTouchingLetterChanged(LETTERS[index]);
                    }
                    invalidate();
                }
                break;
        }
        // Returning true for every event keeps the move events coming after the down.
        return true;
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String letter);
    }
}

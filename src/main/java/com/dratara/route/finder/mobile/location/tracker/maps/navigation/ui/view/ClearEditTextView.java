/*
 * Keeps the clear icon in the end compound-drawable slot in step with focus and text, recomputing
 * it on every text change and focus change. A touch that lifts over that slot empties the field,
 * and the resulting text change hides the icon again.
 */
package com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.dratara.route.finder.mobile.location.tracker.maps.navigation.R;

/**
 * Text field with a clear icon at its end. The icon shows while the field has focus and text, and
 * tapping it empties the field.
 */
public class ClearEditTextView extends AppCompatEditText {
    private Drawable clearDrawable;

    public ClearEditTextView(Context context) {
        this(context, null);
    }

    public ClearEditTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        clearDrawable = ContextCompat.getDrawable(context, R.drawable.ic_clock_clear);
        // setCompoundDrawables draws with the drawable's own bounds, so without these the icon
        // would have zero size.
        clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(), clearDrawable.getIntrinsicHeight());
        updateClearIcon();
    }

    private void updateClearIcon() {
        // Needed because the superclass constructor can report a text change before clearDrawable
        // is assigned.
        if (clearDrawable == null) {
            return;
        }
        Drawable[] drawables = getCompoundDrawables();
        boolean show = hasFocus() && length() > 0;
        // Only the end slot (index 2) is replaced; start, top and bottom drawables set elsewhere
        // are kept.
        setCompoundDrawables(drawables[0], drawables[1], show ? clearDrawable : null, drawables[3]);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        updateClearIcon();
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateClearIcon();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Hit test on the icon strip: with width 300, right padding 16 and a 24-wide icon, any
        // lift at x of 260 or more clears the field.
        if (event.getActionMasked() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() >= getWidth() - getPaddingRight() - clearDrawable.getIntrinsicWidth()) {
            setText("");
            // Consuming the lift keeps the base class from also handling it as a tap in the text.
            return true;
        }
        return super.onTouchEvent(event);
    }
}

/*
 * On any touch of the view it is attached to, it takes focus away from the search field, hides the
 * soft keyboard, and lets the touch continue.
 */
package com;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.activity.SearchResultActivity;

public class SearchFocusTouchListener implements View.OnTouchListener {
    public final SearchResultActivity activity;

    public SearchFocusTouchListener(SearchResultActivity activity) {
        this.activity = activity;
    }
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        activity.mSearchText.clearFocus();
        // Making the field unfocusable stops it from taking focus back right after clearFocus.
        activity.mSearchText.setFocusable(false);
        // peekDecorView returns null when the window has no decor yet. In that case the keyboard
        // is not hidden.
        View view = activity.getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        // Returning false leaves the event unconsumed, so the view still handles it.
        return false;
    }
}

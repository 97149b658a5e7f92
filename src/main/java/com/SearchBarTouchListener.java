package com;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.activity.SearchResultActivity;

/**
 * Touching the search bar gives the search field back the focus that touching the list took away
 * (SearchFocusTouchListener), and opens the keyboard on it.
 */
public class SearchBarTouchListener implements View.OnTouchListener {
    public final SearchResultActivity activity;

    public SearchBarTouchListener(SearchResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        activity.mSearchText.setFocusable(true);
        activity.mSearchText.setFocusableInTouchMode(true);
        activity.mSearchText.requestFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(activity.mSearchText, 0);
        return false;
    }
}

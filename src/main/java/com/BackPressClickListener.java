/*
 * Click listener that passes a view click to the SearchResultActivity's back handling, so the view
 * acts like the system back key.
 */
package com;

import android.view.View;

import com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.activity.SearchResultActivity;

public class BackPressClickListener implements View.OnClickListener {
    public final SearchResultActivity activity;

    public BackPressClickListener(SearchResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}

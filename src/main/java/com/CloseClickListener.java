package com;

import android.view.View;

import com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.activity.SearchResultActivity;

/** The clear icon of the search bar: empties the search text, which brings the history back. */
public class CloseClickListener implements View.OnClickListener {
    public final SearchResultActivity activity;

    public CloseClickListener(SearchResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.mSearchText.setText("");
    }
}

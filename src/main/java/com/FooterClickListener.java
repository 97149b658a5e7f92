package com;

import android.view.View;

import com.dratara.route.finder.mobile.location.tracker.maps.navigation.adapter.HistoryPlaceAdapter;

/** The footer under the first ten history places: shows the whole history and hides itself. */
public class FooterClickListener implements View.OnClickListener {
    public final HistoryPlaceAdapter adapter;

    public FooterClickListener(HistoryPlaceAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        adapter.shownPlaces = adapter.places;
        adapter.footerView.setVisibility(View.GONE);
        adapter.notifyDataSetChanged();
    }
}

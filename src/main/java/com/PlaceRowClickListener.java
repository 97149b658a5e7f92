/*
 * The row position is fixed at construction, but the place is read from the adapter's shownPlaces
 * only when the row is tapped, so the tap reflects the list as it is at that moment.
 */
package com;

import android.view.View;

import com.dratara.route.finder.mobile.location.tracker.maps.navigation.adapter.HistoryPlaceAdapter;

/** A history row was tapped: its place goes to the adapter's listener. */
public class PlaceRowClickListener implements View.OnClickListener {
    public final HistoryPlaceAdapter adapter;
    public final int position;

    public PlaceRowClickListener(HistoryPlaceAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // With no listener set, the tap does nothing.
        if (adapter.listener != null) {
            adapter.listener.onPlaceClick(adapter.shownPlaces.get(position), position);
        }
    }
}

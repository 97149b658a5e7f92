package com;

import android.view.View;

import com.dratara.route.finder.mobile.location.tracker.maps.navigation.adapter.PlaceTypeAdapter;

/**
 * A tap on a cell of the place-type grid: hands the cell's type and position to the adapter's
 * listener; with no listener set the tap does nothing.
 */
public class PlaceTypeItemClickListener implements View.OnClickListener {
    public final PlaceTypeAdapter adapter;
    public final int position;

    public PlaceTypeItemClickListener(PlaceTypeAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (adapter.listener != null) {
            adapter.listener.onPlaceTypeClick(adapter.placeTypes.get(position), position);
        }
    }
}

package com;

import android.view.View;

import com.dratara.route.finder.mobile.location.tracker.maps.navigation.adapter.SelectCityRecyclerViewAdapter;

/**
 * City row of the picker. The row position is read from the view's tag, and the city shown there
 * is handed to the adapter's listener.
 */
public class CityItemClickListener implements View.OnClickListener {
    public final SelectCityRecyclerViewAdapter adapter;

    public CityItemClickListener(SelectCityRecyclerViewAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onCityClick(adapter.datas.get((Integer) v.getTag()));
        }
    }
}

package com;

import android.app.Dialog;

import com.dratara.route.finder.mobile.location.tracker.maps.navigation.adapter.SelectCityRecyclerViewAdapter;

/**
 * Keeps the city selector and dialog passed in; declares no members beyond them.
 */
public class CityDialogClickListener implements SelectCityRecyclerViewAdapter.CityClickListener {
    public final CitySelector presenter;
    public final Dialog dialog;
    public CityDialogClickListener(CitySelector presenter, Dialog dialog){
        this.presenter = presenter;
        this.dialog = dialog;
    }
}

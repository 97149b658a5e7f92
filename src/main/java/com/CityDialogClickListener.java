/*
 * Connects the city list adapter's click callback to CitySelector and holds the dialog that a
 * click must close.
 */
package com;

import android.app.Dialog;

import com.dratara.route.finder.mobile.location.tracker.maps.navigation.adapter.SelectCityRecyclerViewAdapter;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.enity.CountriesBean;

/**
 * A tapped city closes the picker dialog and goes to the selector's listener.
 */
public class CityDialogClickListener implements SelectCityRecyclerViewAdapter.CityClickListener {
    public final CitySelector presenter;
    public final Dialog dialog;
    public CityDialogClickListener(CitySelector presenter, Dialog dialog){
        this.presenter = presenter;
        this.dialog = dialog;
    }

    @Override
    public void onCityClick(CountriesBean.CityBean city) {
        // The dialog is dismissed first, so a tap closes the picker even when no listener is set.
        dialog.dismiss();
        // With a null listener, the chosen city is dropped.
        if (presenter.listener != null) {
            presenter.listener.onCitySelected(city);
        }
    }
}

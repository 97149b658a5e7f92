package com;

import com.dratara.route.finder.mobile.location.tracker.maps.navigation.adapter.SelectCityRecyclerViewAdapter;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.enity.CountriesBean;

import java.util.List;

/**
 * Holds the city picker's state: the full list with its letter headers, the adapter and the
 * listener told about the chosen city.
 */
public class CitySelector {
    public List<CountriesBean.CityBean> cities;
    public SelectCityRecyclerViewAdapter adapter;
    public Listener listener;

    public interface Listener {
        /** The user picked this city. */
        void onCitySelected(CountriesBean.CityBean city);
    }
}

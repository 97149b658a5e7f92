package com;

import com.dratara.route.finder.mobile.location.tracker.maps.navigation.adapter.SelectCityRecyclerViewAdapter;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.enity.CountriesBean;

import java.util.List;

/**
 * Holds state only. Listener declares no methods, so implementing it adds no callbacks.
 */
public class CitySelector {
    public List<CountriesBean.CityBean> cities;
    public SelectCityRecyclerViewAdapter adapter;
    public Listener listener;

    public interface Listener {
    }
}

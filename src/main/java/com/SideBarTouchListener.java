package com;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dratara.route.finder.mobile.location.tracker.maps.navigation.enity.CountriesBean;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.view.SideBar;

import java.util.List;

/**
 * Holds the city selector and its list for side-bar letter changes.
 */
public class SideBarTouchListener implements SideBar.OnTouchingLetterChangedListener {
    public final CitySelector host;
    public final RecyclerView recyclerView;

    public SideBarTouchListener(CitySelector citySelector, RecyclerView recyclerViewCity) {
        this.host = citySelector;
        this.recyclerView = recyclerViewCity;
    }

    /**
     * Scrolls the list so the header row of the touched letter is at the top. A letter without
     * cities leaves the list where it is.
     */
    @Override
    public void onTouchingLetterChanged(String letter) {
        List<CountriesBean.CityBean> cities = host.adapter.datas;
        for (int i = 0; i < cities.size(); i++) {
            if (cities.get(i).getViewType() == 2 && letter.equals(cities.get(i).getCityName())) {
                ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(i, 0);
                return;
            }
        }
    }
}

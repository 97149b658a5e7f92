package com;

import androidx.recyclerview.widget.RecyclerView;

import com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.view.SideBar;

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
}

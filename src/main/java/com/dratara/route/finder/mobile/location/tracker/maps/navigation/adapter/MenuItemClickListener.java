/*
 * Click handler for the menu icon of a MenuPlaceAdapter row: when the adapter has a listener,
 * which must then implement MenuItemListener, it passes the place at its stored position and the
 * clicked view to onMenuClick.
 */
package com.dratara.route.finder.mobile.location.tracker.maps.navigation.adapter;

import android.view.View;

public class MenuItemClickListener implements View.OnClickListener {
    public final MenuPlaceAdapter adapter;
    public final int position;

    public MenuItemClickListener(MenuPlaceAdapter adapter, int i) {
        this.adapter = adapter;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        if (this.adapter.listener != null) {
            ((MenuPlaceAdapter.MenuItemListener) this.adapter.listener).onMenuClick(this.adapter.places.get(this.position), view);
        }
    }
}

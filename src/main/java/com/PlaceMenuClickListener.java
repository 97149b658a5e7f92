/*
 * Handles the item chosen in one history place's popup menu, using the history map screen held by
 * the listener as the context. Share goes through CoordinateConverter.sharePlace. Show route turns
 * the place into an AddressResultBean destination and starts OSMRouteActivity with it. Both items
 * return true, and any other item id returns false, leaving it unhandled.
 */
package com;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.PopupMenu;

import com.dratara.route.finder.mobile.location.tracker.maps.navigation.R;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.enity.AddressResultBean;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.enity.HistoryPlaceBean;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.activity.HistoryMapActivity;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.activity.OSMRouteActivity;

/**
 * Menu of one place in the location history (R.menu.menu_footmark): share the place, or show the
 * route to it on the route finder.
 */
public class PlaceMenuClickListener implements PopupMenu.OnMenuItemClickListener {
    public final FootMarkActivityListener listener;
    public final HistoryPlaceBean place;

    public PlaceMenuClickListener(FootMarkActivityListener listener, HistoryPlaceBean place) {
        this.listener = listener;
        this.place = place;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        HistoryMapActivity activity = listener.activity;
        int itemId = menuItem.getItemId();
        if (itemId == R.id.action_share) {
            // A repeat tap that isDoubleClick reports is ignored, yet true is still returned, so
            // the menu treats the item as handled either way.
            if (!AppUtil.isDoubleClick()) {
                CoordinateConverter.sharePlace(activity, place.getName(), place.getAddress(), place.getLatLng());
            }
            return true;
        } else if (itemId == R.id.action_show_route) {
            AddressResultBean destination = new AddressResultBean();
            destination.setLat(place.getLatLng().latitude);
            destination.setLon(place.getLatLng().longitude);
            // A null address is stored as an empty display name rather than null.
            destination.setDisplay_name(place.getAddress() == null ? "" : place.getAddress());
            Bundle bundle = new Bundle();
            // The destination travels as a Serializable under "destinationFromFindAddress",
            // together with the "isFromFindRoute" flag; these keys must stay in step with what
            // OSMRouteActivity reads.
            bundle.putSerializable("destinationFromFindAddress", destination);
            Intent intent = new Intent(activity, OSMRouteActivity.class);
            intent.putExtra("isFromFindRoute", true);
            intent.putExtras(bundle);
            activity.startActivity(intent);
            return true;
        }
        return false;
    }
}

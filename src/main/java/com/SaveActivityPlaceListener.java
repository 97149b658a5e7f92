/*
 * Reacts to taps in SaveActivity's saved-places list. A place tap goes through FeatureGate with an
 * event key; in its callback the row is marked selected and a place-name screen opens with the
 * place as Gson JSON. A menu tap opens a popup to delete, share or route to the place.
 */
package com;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import com.google.gson.Gson;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.R;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.adapter.MenuPlaceAdapter;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.enity.AddressResultBean;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.enity.PlaceBean;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.activity.OSMPlaceNameActivity;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.activity.OSMRouteActivity;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.activity.PlaceNameActivity;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.activity.SaveActivity;

public class SaveActivityPlaceListener implements MenuPlaceAdapter.MenuItemListener {
    public final SaveActivity activity;

    public SaveActivityPlaceListener(SaveActivity saveActivity) {
        this.activity = saveActivity;
    }

    @Override
    public void onPlaceClick(PlaceBean placeBean, int i) {
        // Selection and launch live in onContinue, so they happen when FeatureGate calls back
        // rather than at tap time.
        FeatureGate.runGated(this.activity, AdUnitIds.adUnitSet7, "GPS_I_PLACE_NAME_CLICK", new ActionCallback() {
            @Override
            public void onContinue() {
                MenuPlaceAdapter placeAdapter = SaveActivityPlaceListener.this.activity.placeAdapter;
                // selectedPosition is set before notifyDataSetChanged so the redrawn rows see the
                // new selection.
                placeAdapter.selectedPosition = i;
                placeAdapter.notifyDataSetChanged();
                SaveActivity saveActivity = SaveActivityPlaceListener.this.activity;
                // The intent is created once and then reused, so each tap overwrites the
                // "passString" extra with the latest place.
                // The Google-map screen needs Play services; without them its OpenStreetMap twin
                // shows the place.
                if (saveActivity.shareIntent == null) {
                    saveActivity.shareIntent = new Intent(saveActivity, PlayServicesAvailability.checkAvailability(saveActivity) == ConnectionResult.SUCCESS ? PlaceNameActivity.class : OSMPlaceNameActivity.class);
                }
                String gsonString = new Gson().toJson(placeBean);
                saveActivity.shareIntent.putExtra("passString", gsonString);
                saveActivity.startActivity(saveActivity.shareIntent);
            }
        });
    }

    @Override
    public void onMenuClick(PlaceBean placeBean, View view) {
        // A new PopupMenu is built on every menu tap and stored on the activity, replacing any
        // earlier one. Clearing it before inflating leaves only the items from menu_album_detail.
        activity.popupMenu = new PopupMenu(activity, view, 0);
        activity.popupMenu.getMenu().clear();
        activity.popupMenu.inflate(R.menu.menu_album_detail);
        activity.popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                int itemId = menuItem.getItemId();
                if (itemId == R.id.action_delete) {
                    // Delete removes the place from the activity's in-memory list and refreshes
                    // the adapter; no code here writes the change to storage.
                    activity.places.remove(placeBean);
                    activity.placeAdapter.notifyDataSetChanged();
                } else if (itemId == R.id.action_share) {
                    // Share is skipped when AppUtil.isDoubleClick reports a repeated tap.
                    if (!AppUtil.isDoubleClick()) {
                        CoordinateConverter.sharePlace(activity, placeBean.getName(), placeBean.getAddress(), placeBean.getLatLng());
                    }
                } else if (itemId == R.id.action_show_route) {
                    // The route screen gets an AddressResultBean built from the place's
                    // coordinates, with a null address turned into an empty display name. It is
                    // passed under the "destinationFromFindAddress" key along with the
                    // isFromFindRoute flag.
                    AddressResultBean addressResultBean = new AddressResultBean();
                    addressResultBean.setLat(placeBean.getLatLng().latitude);
                    addressResultBean.setLon(placeBean.getLatLng().longitude);
                    addressResultBean.setDisplay_name(placeBean.getAddress() == null ? "" : placeBean.getAddress());
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("destinationFromFindAddress", addressResultBean);
                    Intent intent = new Intent(activity, OSMRouteActivity.class);
                    intent.putExtra("isFromFindRoute", true);
                    intent.putExtras(bundle);
                    activity.startActivity(intent);
                }
                // Returning false reports the click as not consumed for every item, including the
                // handled ones.
                return false;
            }
        });
        activity.popupMenu.show();
    }
}

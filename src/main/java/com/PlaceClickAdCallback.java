package com;

import android.content.Intent;

import com.google.gson.Gson;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.enity.PlaceBean;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.enity.HistoryPlaceBean;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.activity.HistoryMapActivity;

/**
 * Runs after the place-click ad step of the history list: opens the tapped place on the place
 * screen, which reads the place as JSON from the "passString" extra (as the saved-places list
 * sends it).
 */
public class PlaceClickAdCallback extends ActionCallback {
    public static final String PLACE_SCREEN_CLASS =
            "com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.activity.PlaceNameActivity";

    public final FootMarkActivityListener listener;
    public final HistoryPlaceBean place;

    public PlaceClickAdCallback(FootMarkActivityListener listener, HistoryPlaceBean place) {
        this.listener = listener;
        this.place = place;
    }

    @Override
    public void onContinue() {
        HistoryMapActivity activity = listener.activity;
        PlaceBean placeBean = new PlaceBean("", place.getName(), place.getAddress(), place.getLatLng());
        Intent intent = new Intent();
        intent.setClassName(activity, PLACE_SCREEN_CLASS);
        intent.putExtra("passString", new Gson().toJson(placeBean));
        activity.startActivity(intent);
    }
}

package com;

import android.view.inputmethod.EditorInfo;

import com.dratara.route.finder.mobile.location.tracker.maps.navigation.adapter.HistoryPlaceAdapter;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.adapter.PlaceAdapter;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.enity.PlaceBean;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.activity.SearchResultActivity;

/**
 * A place was chosen on the search screen, from the history or from the results: a place with a
 * location is handed back; a prediction without one is looked up by geocoding its text first.
 */
public class HistoryItemListener implements HistoryPlaceAdapter.PlaceItemListener, PlaceAdapter.PlaceClickListener {
    public final SearchResultActivity activity;

    public HistoryItemListener(SearchResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPlaceClick(PlaceBean placeBean, int position) {
        if (placeBean.getLatLng() != null) {
            activity.choosePlace(placeBean);
            return;
        }
        activity.mSearchText.setText(placeBean.getAddress() != null ? placeBean.getName() + " " + placeBean.getAddress() : placeBean.getName());
        new SearchEditorActionListener(activity).onEditorAction(activity.mSearchText, EditorInfo.IME_ACTION_SEARCH, null);
    }
}

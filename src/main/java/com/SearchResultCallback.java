package com;

import android.view.View;

import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.location.places.AutocompletePrediction;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.enity.PlaceBean;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.activity.SearchResultActivity;

import java.util.List;

/**
 * Shows the autocomplete predictions for the typed text as places without a location (their ids go
 * to historyKeywords); choosing one looks its text up by geocoding.
 */
public class SearchResultCallback implements ResultCallback<List<AutocompletePrediction>> {
    public final SearchResultActivity activity;

    public SearchResultCallback(SearchResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(List<AutocompletePrediction> predictions) {
        // The bar shows while a search is pending: later edits or a geocoding answer have replaced it.
        if (activity.mProgressBar.getVisibility() != View.VISIBLE) {
            return;
        }
        activity.mProgressBar.setVisibility(View.GONE);
        activity.searchResults.clear();
        activity.historyKeywords.clear();
        for (AutocompletePrediction prediction : predictions) {
            activity.historyKeywords.add(prediction.getPlaceId());
            activity.searchResults.add(new PlaceBean(prediction.getPlaceId(), prediction.getPrimaryText(), prediction.getSecondaryText(), null));
        }
        activity.showSearchResults();
    }
}

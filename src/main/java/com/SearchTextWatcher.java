/*
 * Drives a place search box. Empty text shows the search history, one or two characters clear the
 * results list, and three or more send an autocomplete request with the field's text and bounds
 * built from the current location. The platform calls beforeTextChanged, then onTextChanged, then
 * afterTextChanged for each edit, so afterTextChanged can override what onTextChanged set.
 */
package com;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.common.api.internal.BasePendingResult;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.activity.SearchResultActivity;

import java.util.Objects;

public class SearchTextWatcher implements TextWatcher {
    public final SearchResultActivity activity;

    public SearchTextWatcher(SearchResultActivity searchResultActivity) {
        this.activity = searchResultActivity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        int i = SearchResultActivity.initialIndex;
        Objects.requireNonNull(activity);
        // For empty text this puts the history adapter back and hides the close icon. For three or
        // more characters it shows the progress bar that onTextChanged has just hidden.
        if (editable.length() != 0) {
            activity.mIvClose.setVisibility(View.VISIBLE);
            if (editable.length() >= 3) {
                activity.mProgressBar.setVisibility(View.VISIBLE);
                return;
            }
            return;
        }
        activity.mIvClose.setVisibility(View.GONE);
        activity.mRvSearchHint.setAdapter(activity.historyAdapter);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // The hint list is shown on every edit, before the text changes.
        activity.mRvSearchHint.setVisibility(View.VISIBLE);
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // Each edit starts by hiding progress and clearing the old results and keywords.
        activity.mProgressBar.setVisibility(View.GONE);
        activity.searchResults.clear();
        activity.historyKeywords.clear();
        if (charSequence.length() == 0) {
            activity.mIvClose.setVisibility(View.GONE);
            activity.mRvSearchHint.setAdapter(activity.historyAdapter);
        } else {
            activity.mIvClose.setVisibility(View.VISIBLE);
        }
        if (charSequence.length() < 3) {
            if (charSequence.length() < 3 && charSequence.length() > 0) {
                activity.searchResults.clear();
                RecyclerView.Adapter placeAdapter = activity.placeAdapter;
                if (placeAdapter != null) {
                    placeAdapter.notifyDataSetChanged();
                }
            } else if (charSequence.length() == 0) {
                // For empty text the place adapter is set here, but afterTextChanged then sets the
                // history adapter, which is the one that remains.
                activity.mRvSearchHint.setAdapter(activity.placeAdapter);
            }
        } else {
            LatLng latLng = activity.currentLatLng;
            LatLngBounds latLngBounds = null;
            // With no location, the request goes out with null bounds.
            if (latLng != null) {
                double min = Math.min(Double.POSITIVE_INFINITY, latLng.a);
                double max = Math.max(Double.NEGATIVE_INFINITY, latLng.a);
                double d = latLng.b;
                double d2 = Double.NaN;
                // Double.isNaN(Double.NaN) holds, so d2 takes latLng.b and d keeps it. Both
                // corners get latLng.a and latLng.b, a box of one point, for example (10.0, 20.0)
                // to (10.0, 20.0).
                if (Double.isNaN(Double.NaN)) {
                    d2 = d;
                } else if (!(Double.NaN <= d || d <= Double.NaN)) {
                    if ((Double.NaN - d + 360.0d) % 360.0d < (d - Double.NaN + 360.0d) % 360.0d) {
                        d2 = d;
                        d = Double.NaN;
                    }
                } else {
                    d = Double.NaN;
                }
                boolean z2 = !Double.isNaN(d2);
                AppUtils.checkStateObject(z2, "no included points");
                latLngBounds = new LatLngBounds(new LatLng(min, d2), new LatLng(max, d));
            }
            GeoDataApi geoDataApi = Places.geoDataApi;
            PlacesClient placesClient = activity.googleApiClient;
            // The query is read from the search field, not from charSequence.
            String obj = activity.mSearchText.getText().toString();
            Objects.requireNonNull(geoDataApi);
            BasePendingResult autocompletePredictions = placesClient.enqueue(new AutocompleteRequest(Places.apiDefinition, placesClient, obj, latLngBounds, null));
            SearchStatusListener statusListener = new SearchStatusListener(activity);
            // Both listeners are attached after the request is enqueued, and each receives the
            // activity.
            autocompletePredictions.addStatusListener(statusListener);
            autocompletePredictions.setResultCallback(new SearchResultCallback(activity));
        }
    }
}

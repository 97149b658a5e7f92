/*
 * Turns a search status into a short toast for the search result activity, covering rate limit and
 * network errors.
 */
package com;

import android.widget.Toast;

import com.google.android.gms.common.api.Status;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.activity.SearchResultActivity;

public class SearchStatusListener implements PlaceSearcher.StatusListener {
    public final SearchResultActivity activity;

    public SearchStatusListener(SearchResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Status status) {
        // Putting the constant first keeps a null h from throwing. Any other value of h shows no
        // toast.
        if ("PLACES_API_RATE_LIMIT_EXCEEDED".equals(status.h)) {
            Toast.makeText(activity.activity, "places api ratelimit exceeded", Toast.LENGTH_SHORT).show();
        } else if ("NETWORK_ERROR".equals(status.h)) {
            Toast.makeText(activity.activity, "network error", Toast.LENGTH_SHORT).show();
        }
    }
}

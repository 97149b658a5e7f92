/*
 * Parses a Geocoding JSON answer on OkHttp's background thread and passes the outcome to
 * SearchResultActivity on its UI thread, where the progress bar is hidden on both the failure and
 * the response path. A network failure, or a body that does not parse as a JSON object, ends in
 * the network-error toast. An object without "results" counts as an empty list. The results
 * replace the screen's searchResults, and showSearchResults redraws them, adding a no-result toast
 * when the list stays empty.
 */
package com;

import android.view.View;
import android.widget.Toast;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.R;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.enity.PlaceBean;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.activity.SearchResultActivity;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Receives the Geocoding API answer for the typed address (on OkHttp's thread) and shows it on the
 * search screen: each result as a place named by the first part of its formatted address; no result
 * or a failed call shows a toast.
 */
public class GeocodeCallback implements Callback {
    public final SearchResultActivity activity;

    public GeocodeCallback(SearchResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // Views may only be touched on the main thread, so the failure handling is posted there.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.mProgressBar.setVisibility(View.GONE);
                Toast.makeText(activity, R.string.network_error, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // The body is read in full before the response is closed, and a missing body is read as
        // empty text.
        String body = response.body() != null ? response.body().string() : "";
        response.close();
        JsonArray results = null;
        try {
            JsonObject json = JsonParser.parseString(body).getAsJsonObject();
            // results stays null only when parsing throws, and the UI step treats that null as a
            // network failure.
            results = json.has("results") ? json.getAsJsonArray("results") : new JsonArray();
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        final JsonArray found = results;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.mProgressBar.setVisibility(View.GONE);
                if (found == null) {
                    Toast.makeText(activity, R.string.network_error, Toast.LENGTH_SHORT).show();
                    return;
                }
                // Old results are cleared first, so the list shows only this answer.
                activity.searchResults.clear();
                // Example: formatted_address "Main St 5, Springfield, USA" gives the name "Main St
                // 5" and keeps the whole text as the address. A result without place_id gets an
                // empty id.
                for (JsonElement element : found) {
                    JsonObject result = element.getAsJsonObject();
                    String address = result.get("formatted_address").getAsString();
                    JsonObject location = result.getAsJsonObject("geometry").getAsJsonObject("location");
                    LatLng latLng = new LatLng(location.get("lat").getAsDouble(), location.get("lng").getAsDouble());
                    String placeId = result.has("place_id") ? result.get("place_id").getAsString() : "";
                    activity.searchResults.add(new PlaceBean(placeId, address.split(",")[0].trim(), address, latLng));
                }
                activity.showSearchResults();
                if (activity.searchResults.isEmpty()) {
                    Toast.makeText(activity, R.string.groute_no_search_result, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}

/*
 * Runs a free-text address search against a configurable search server and reports the parsed
 * results through a callback. searchAddress builds the query URL and hands it to an
 * OverpassRequest. That request's callback turns the JSON body into a list of AddressResultBean
 * and passes it to listener.
 */
package com;

import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.enity.AddressResultBean;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class AddressSearcher {

    public interface AddressSearchCallback{
        void onSuccess(Object addressResultBeanList);

        void onFailure(String errorMsg);
    }

    /**
     * Read when the response arrives, not when the search starts, so it may be set after calling
     * searchAddress; if it is null at that moment, the result is dropped.
     */
    public AddressSearchCallback listener;

    /**
     * Base URL of the Nominatim-style search server.
     */
    public static String searchHost = "https://nominatim.openstreetmap.org";

    public Call searchAddress(String keyword) {
        OverpassRequest overpassRequest = new OverpassRequest();
        overpassRequest.callback = new OverpassRequest.RequestCallback() {
            @Override
            public void onSuccess(String data) {
                if (listener != null) {
                    // An empty body is reported as an empty list instead of being parsed.
                    if (!TextUtils.isEmpty(data)) {
                        Gson gson = new Gson();
                        List<AddressResultBean> addressResultBeanList = gson.fromJson(data, new TypeToken<List<AddressResultBean>>() {
                        }.getType());
                        listener.onSuccess(addressResultBeanList);
                    } else {
                        listener.onSuccess(new ArrayList<AddressResultBean>());
                    }
                }
            }

            @Override
            public void onFailure(String data) {
                if (listener != null) {
                    listener.onFailure(data);
                }
            }
        };
        // The keyword is URL-encoded into the query, and limit=20 caps the results; the
        // returned Call can be cancelled.
        return overpassRequest.request(searchHost + "/search?format=json&q=" + Uri.encode(keyword) + "&addressdetails=1&limit=20");
    }
}

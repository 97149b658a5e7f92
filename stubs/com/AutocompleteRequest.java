// Stand-in for the Places SDK autocomplete call (GeoDataApi.getAutocompletePredictions as the
// request PlacesClient.enqueue runs): the query text, the bounds to bias to and the filter.
package com;

import com.google.android.gms.maps.model.LatLngBounds;

public final class AutocompleteRequest {
    public final String api;
    public final PlacesClient client;
    public final String query;
    public final LatLngBounds bounds;
    public final Object filter;

    public AutocompleteRequest(String api, PlacesClient client, String query, LatLngBounds bounds, Object filter) {
        this.api = api;
        this.client = client;
        this.query = query;
        this.bounds = bounds;
        this.filter = filter;
    }
}

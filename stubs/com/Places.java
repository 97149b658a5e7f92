// Stand-in for the Play services Places API names passed to PlacesClient.Builder.addApi.
package com;

public final class Places {
    public static final String GEO_DATA_API = "Places.GEO_DATA_API";
    public static final String PLACE_DETECTION_API = "Places.PLACE_DETECTION_API";
    public static final String PLACES_API = "Places.PLACES_API";
    /** The API an autocomplete request names, and its client-side object. */
    public static final String apiDefinition = GEO_DATA_API;
    public static final GeoDataApi geoDataApi = new GeoDataApi();

    private Places() {
    }
}

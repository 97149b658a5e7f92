// Stand-in for the Places SDK GeoDataApi (Places.GEO_DATA_API's client side): the code only checks
// that it exists; autocomplete goes through PlacesClient.enqueue(AutocompleteRequest).
package com;

public final class GeoDataApi {
}

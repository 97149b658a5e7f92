// Replacement, on this machine, for the Google Geocoding web service (GET
// /maps/api/geocode/json?address=...&key=...), which C/SearchEditorActionListener calls: answers from
// the place list in stubs/server/data/places.json, in the Geocoding API's JSON shape.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A place matches when every word of address (split at spaces and commas; case and apostrophes
 * ignored) occurs in its display name, class or type, as in SearchHandler. Each match becomes a result
 * with formatted_address, geometry.location {lat, lng}, place_id and types; status is "OK", or
 * "ZERO_RESULTS" with no match, or "INVALID_REQUEST" without an address.
 */
public class GeocodeHandler implements HttpHandler {
    public static final String PATH = "/maps/api/geocode/json";

    private final JsonArray places;

    public GeocodeHandler() throws IOException {
        places = SearchHandler.loadPlaces();
    }

    /** The places whose text holds every word of the query, in list order. */
    public static List<JsonObject> find(JsonArray places, String query) {
        List<JsonObject> found = new ArrayList<>();
        String[] words = SearchHandler.normalize(query).trim().split("[\\s,]+");
        if (words.length == 0 || words[0].isEmpty()) {
            return found;
        }
        for (JsonElement element : places) {
            JsonObject place = element.getAsJsonObject();
            String text = SearchHandler.normalize(place.get("display_name").getAsString() + " "
                    + place.get("class").getAsString() + " " + place.get("type").getAsString());
            boolean matches = true;
            for (String word : words) {
                matches &= text.contains(word);
            }
            if (matches) {
                found.add(place);
            }
        }
        return found;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        Map<String, String> params = SearchHandler.queryParams(exchange.getRequestURI().getRawQuery());
        String address = params.getOrDefault("address", "").trim();
        JsonObject response = new JsonObject();
        JsonArray results = new JsonArray();
        if (!address.isEmpty()) {
            for (JsonObject place : find(places, address)) {
                JsonObject result = new JsonObject();
                result.addProperty("formatted_address", place.get("display_name").getAsString());
                JsonObject location = new JsonObject();
                location.addProperty("lat", Double.parseDouble(place.get("lat").getAsString()));
                location.addProperty("lng", Double.parseDouble(place.get("lon").getAsString()));
                JsonObject geometry = new JsonObject();
                geometry.add("location", location);
                geometry.addProperty("location_type", "APPROXIMATE");
                result.add("geometry", geometry);
                result.addProperty("place_id", place.get("place_id").getAsString());
                JsonArray types = new JsonArray();
                types.add(place.get("type").getAsString());
                result.add("types", types);
                results.add(result);
            }
        }
        response.add("results", results);
        response.addProperty("status", address.isEmpty() ? "INVALID_REQUEST" : results.size() > 0 ? "OK" : "ZERO_RESULTS");

        SearchHandler.sendJson(exchange, 200, response.toString());
    }
}

// Replacement, on this machine, for the Google Places Autocomplete web service (GET
// /maps/api/place/autocomplete/json?input=...&key=...[&locationbias=rectangle:s,w|n,e]), which the
// PlacesClient stand-in calls: answers from stubs/server/data/places.json in that service's JSON shape.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * The places matching input as in GeocodeHandler (every word a part of the place's text), nearest to
 * the bias rectangle's centre first when one is given. Each prediction has description (the display
 * name), place_id, structured_formatting {main_text: the name, secondary_text: the rest of the display
 * name} and types; status is "OK", "ZERO_RESULTS" or, without input, "INVALID_REQUEST".
 */
public class AutocompleteHandler implements HttpHandler {
    public static final String PATH = "/maps/api/place/autocomplete/json";

    private final JsonArray places;

    public AutocompleteHandler() throws IOException {
        places = SearchHandler.loadPlaces();
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        Map<String, String> params = SearchHandler.queryParams(exchange.getRequestURI().getRawQuery());
        String input = params.getOrDefault("input", "").trim();
        List<JsonObject> found = GeocodeHandler.find(places, input);
        String bias = params.getOrDefault("locationbias", "");
        if (bias.startsWith("rectangle:")) {
            String[] corners = bias.substring("rectangle:".length()).split("[,|]");
            double lat = (Double.parseDouble(corners[0]) + Double.parseDouble(corners[2])) / 2;
            double lon = (Double.parseDouble(corners[1]) + Double.parseDouble(corners[3])) / 2;
            found.sort(Comparator.comparingDouble(place -> DirectionsHandler.distance(lat, lon,
                    place.get("lat").getAsDouble(), place.get("lon").getAsDouble())));
        }
        JsonArray predictions = new JsonArray();
        for (JsonObject place : found) {
            String name = place.get("name").getAsString();
            String displayName = place.get("display_name").getAsString();
            JsonObject texts = new JsonObject();
            texts.addProperty("main_text", name);
            texts.addProperty("secondary_text", displayName.startsWith(name + ", ")
                    ? displayName.substring(name.length() + 2) : displayName);
            JsonObject prediction = new JsonObject();
            prediction.addProperty("description", displayName);
            prediction.addProperty("place_id", place.get("place_id").getAsString());
            prediction.add("structured_formatting", texts);
            JsonArray types = new JsonArray();
            types.add(place.get("type").getAsString());
            prediction.add("types", types);
            predictions.add(prediction);
        }
        JsonObject response = new JsonObject();
        response.add("predictions", predictions);
        response.addProperty("status", input.isEmpty() ? "INVALID_REQUEST" : predictions.size() > 0 ? "OK" : "ZERO_RESULTS");

        SearchHandler.sendJson(exchange, 200, response.toString());
    }
}

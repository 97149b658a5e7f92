// Replacement, on this machine, for the nearby-places search the nearby screens call (Nominatim's search
// with a category phrase inside a box: GET /nearby?format=json&q=<type>&viewbox=<lon>,<lat>,<lon>,<lat>&bounded=1
// &limit=N): answers from the place list in stubs/server/data/places.json.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * q names a place type as the screens send it ("gas station" or "gas_station"); a place matches when its
 * type (or class) is that type, or the OSM tag the type stands for (FEATURES: "gas station" is amenity=fuel
 * ...). Only places inside the viewbox count; they come nearest to the box's centre first, at most limit
 * (10 when not given, 50 at most). No q or no valid viewbox gives []. Each hit has Nominatim's result fields
 * (place_id, licence, osm_type, osm_id, boundingbox, lat, lon, display_name, class, type, importance).
 */
public class NearbyHandler implements HttpHandler {
    public static final String PATH = "/nearby";

    /** Place types whose OSM tag value differs from the type's own name. */
    static final Map<String, String> FEATURES = new HashMap<>();

    static {
        FEATURES.put("gas_station", "fuel");
        FEATURES.put("convenience_store", "convenience");
        FEATURES.put("lodging", "hotel");
        FEATURES.put("subway_station", "subway_entrance");
        FEATURES.put("movie_theater", "cinema");
        FEATURES.put("taxi_stand", "taxi");
        FEATURES.put("night_club", "nightclub");
        FEATURES.put("amusement_park", "theme_park");
        FEATURES.put("gym", "fitness_centre");
        FEATURES.put("shopping_mall", "mall");
        FEATURES.put("hair_care", "hairdresser");
        FEATURES.put("book_store", "books");
        FEATURES.put("hardware_store", "hardware");
        FEATURES.put("jewelry_store", "jewelry");
        FEATURES.put("pet_store", "pet");
        FEATURES.put("beauty_salon", "beauty");
        FEATURES.put("art_gallery", "gallery");
        FEATURES.put("church", "place_of_worship");
        FEATURES.put("hindu_temple", "place_of_worship");
        FEATURES.put("train_station", "station");
    }

    private final JsonArray places;

    public NearbyHandler() throws IOException {
        places = SearchHandler.loadPlaces();
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        Map<String, String> params = SearchHandler.queryParams(exchange.getRequestURI().getRawQuery());
        String type = params.getOrDefault("q", "").trim().toLowerCase(Locale.ROOT).replaceAll("[\\s-]+", "_");
        int limit = 10;
        try {
            limit = Math.min(50, Math.max(1, Integer.parseInt(params.getOrDefault("limit", "10"))));
        } catch (NumberFormatException ignored) {
        }
        double[] box = viewbox(params.get("viewbox"));

        List<JsonObject> hits = new ArrayList<>();
        if (!type.isEmpty() && box != null) {
            String feature = FEATURES.getOrDefault(type, type);
            for (JsonElement element : places) {
                JsonObject place = element.getAsJsonObject();
                String placeType = place.get("type").getAsString();
                String placeClass = place.get("class").getAsString();
                double lat = place.get("lat").getAsDouble();
                double lon = place.get("lon").getAsDouble();
                boolean ofType = placeType.equals(type) || placeType.equals(feature) || placeClass.equals(type);
                if (ofType && lat >= box[1] && lat <= box[3] && lon >= box[0] && lon <= box[2]) {
                    hits.add(place);
                }
            }
        }
        double centreLat = box == null ? 0 : (box[1] + box[3]) / 2;
        double centreLon = box == null ? 0 : (box[0] + box[2]) / 2;
        hits.sort(Comparator.comparingDouble(place -> DirectionsHandler.distance(centreLat, centreLon,
                place.get("lat").getAsDouble(), place.get("lon").getAsDouble())));

        JsonArray result = new JsonArray();
        for (JsonObject place : hits.subList(0, Math.min(limit, hits.size()))) {
            result.add(toResult(place));
        }
        SearchHandler.sendJson(exchange, 200, result.toString());
    }

    /** viewbox "x1,y1,x2,y2" (either corner order) as {west, south, east, north}; null if not four numbers. */
    static double[] viewbox(String value) {
        if (value == null) {
            return null;
        }
        String[] parts = value.split(",");
        if (parts.length != 4) {
            return null;
        }
        try {
            double x1 = Double.parseDouble(parts[0]);
            double y1 = Double.parseDouble(parts[1]);
            double x2 = Double.parseDouble(parts[2]);
            double y2 = Double.parseDouble(parts[3]);
            return new double[]{Math.min(x1, x2), Math.min(y1, y2), Math.max(x1, x2), Math.max(y1, y2)};
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static JsonObject toResult(JsonObject place) {
        JsonObject hit = new JsonObject();
        hit.add("place_id", place.get("place_id"));
        hit.addProperty("licence", "Data from the stub server's place list");
        hit.add("osm_type", place.get("osm_type"));
        hit.add("osm_id", place.get("osm_id"));
        String lat = place.get("lat").getAsString();
        String lon = place.get("lon").getAsString();
        JsonArray boundingbox = new JsonArray();
        boundingbox.add(lat);
        boundingbox.add(lat);
        boundingbox.add(lon);
        boundingbox.add(lon);
        hit.add("boundingbox", boundingbox);
        hit.addProperty("lat", lat);
        hit.addProperty("lon", lon);
        hit.add("display_name", place.get("display_name"));
        hit.add("class", place.get("class"));
        hit.add("type", place.get("type"));
        hit.addProperty("importance", 0.3);
        return hit;
    }
}

// Replacement, on this machine, for Nominatim's place search (GET /search?format=json&q=...&addressdetails=1&limit=N),
// which C/AddressSearcher calls: answers from the place list in stubs/server/data/places.json.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * A place matches when every word of q (split at spaces and commas; case and apostrophes ignored) occurs in
 * its display name, class or type ("station", "museum" ...). Matches come in list order, at most limit of
 * them (10 when not given, 40 at most, as Nominatim); "address" is sent only with addressdetails=1. No q or
 * no word gives []. Each place in the list keeps Nominatim's fields: place_id, lat/lon (strings), class
 * (category) and type, name, display_name and address.
 */
public class SearchHandler implements HttpHandler {
    /** The place list; other services may read the same file. */
    public static Path placesFile() {
        return Paths.get(System.getProperty("stubserver.data", "stubs/server/data"), "places.json");
    }

    /** Reads the place list. */
    static JsonArray loadPlaces() throws IOException {
        try (Reader reader = Files.newBufferedReader(placesFile(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonArray();
        }
    }

    /** Answers with the JSON text. */
    static void sendJson(HttpExchange exchange, int status, String json) throws IOException {
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private final JsonArray places;

    public SearchHandler() throws IOException {
        places = loadPlaces();
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        Map<String, String> params = queryParams(exchange.getRequestURI().getRawQuery());
        String[] words = normalize(params.getOrDefault("q", "")).trim().split("[\\s,]+");
        int limit = 10;
        try {
            limit = Math.min(40, Math.max(1, Integer.parseInt(params.getOrDefault("limit", "10"))));
        } catch (NumberFormatException ignored) {
        }
        boolean withAddress = "1".equals(params.get("addressdetails"));

        JsonArray result = new JsonArray();
        for (JsonElement element : places) {
            if (result.size() >= limit) {
                break;
            }
            JsonObject place = element.getAsJsonObject();
            String text = normalize(place.get("display_name").getAsString() + " " + place.get("class").getAsString()
                    + " " + place.get("type").getAsString());
            boolean matches = words.length > 0 && !words[0].isEmpty();
            for (String word : words) {
                matches &= text.contains(word);
            }
            if (matches) {
                JsonObject hit = place.deepCopy();
                if (!withAddress) {
                    hit.remove("address");
                }
                result.add(hit);
            }
        }

        sendJson(exchange, 200, result.toString());
    }

    /** Lower case without apostrophes, so "kings cross" finds "King's Cross". */
    static String normalize(String text) {
        return text.toLowerCase(Locale.ROOT).replace("'", "").replace("\u2019", "");
    }

    static Map<String, String> queryParams(String rawQuery) {
        Map<String, String> params = new HashMap<>();
        if (rawQuery == null) {
            return params;
        }
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return params;
    }
}

// Replacement, on this machine, for the Google Directions web service (GET
// /maps/api/directions/json?origin=...&destination=...&mode=...&key=...), which RouteActivity calls:
// works a route out between the two points, in the Directions API's JSON shape.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * origin and destination are "lat,lng" (given the address of a listed place within 100 m) or a
 * place text looked up in places.json as GeocodeHandler does. Driving, walking and bicycling routes go along the meridian of the origin to the
 * destination's latitude, then along that parallel (two steps: "Head north", "Turn right" ...), at
 * 11, 1.4 and 4.2 m/s. A transit route is a walk to a stop a tenth of the way along the straight
 * line, a ride (a subway from 3 km, else a bus) to a stop nine tenths along, and a walk to the
 * destination; stops are named after the nearest place in the list; under 600 m it is a walk only.
 * Unknown places give status NOT_FOUND, a missing end INVALID_REQUEST.
 */
public class DirectionsHandler implements HttpHandler {
    public static final String PATH = "/maps/api/directions/json";

    private static final double EARTH_RADIUS = 6371008.8d;

    private final JsonArray places;

    public DirectionsHandler() throws IOException {
        places = SearchHandler.loadPlaces();
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        // Unlike the service, which answers REQUEST_DENIED without a valid key, this handler never
        // reads key, nor language, units or waypoints.
        Map<String, String> params = SearchHandler.queryParams(exchange.getRequestURI().getRawQuery());
        String mode = params.getOrDefault("mode", "driving").toLowerCase(Locale.ROOT);
        if (!mode.equals("walking") && !mode.equals("bicycling") && !mode.equals("transit")) {
            mode = "driving";
        }
        JsonObject response = new JsonObject();
        JsonArray routes = new JsonArray();
        String origin = params.getOrDefault("origin", "").trim();
        String destination = params.getOrDefault("destination", "").trim();
        String status;
        if (origin.isEmpty() || destination.isEmpty()) {
            status = "INVALID_REQUEST";
        } else {
            End from = resolve(origin);
            End to = resolve(destination);
            if (from == null || to == null) {
                status = "NOT_FOUND";
            } else {
                routes.add(route(from, to, mode));
                status = "OK";
            }
        }
        // The real response also lists geocoded_waypoints; this one holds only routes and status.
        response.add("routes", routes);
        response.addProperty("status", status);

        SearchHandler.sendJson(exchange, 200, response.toString());
    }

    /** A route end: its point and the address text the response gives for it. */
    static final class End {
        final double lat;
        final double lng;
        final String address;

        End(double lat, double lng, String address) {
            this.lat = lat;
            this.lng = lng;
            this.address = address;
        }
    }

    End resolve(String text) {
        String[] parts = text.split(",");
        if (parts.length == 2) {
            try {
                double lat = Double.parseDouble(parts[0].trim());
                double lng = Double.parseDouble(parts[1].trim());
                JsonObject place = nearestPlace(lat, lng, null);
                // A point at a listed place (within 100 m) is given that place's address.
                boolean atPlace = place != null && distance(lat, lng, Double.parseDouble(place.get("lat").getAsString()),
                        Double.parseDouble(place.get("lon").getAsString())) <= 100.0d;
                return new End(lat, lng, atPlace ? place.get("display_name").getAsString()
                        : String.format(Locale.ROOT, "%.6f,%.6f", lat, lng));
            } catch (NumberFormatException ignored) {
                // not coordinates: a place text
            }
        }
        List<JsonObject> found = GeocodeHandler.find(places, text);
        if (found.isEmpty()) {
            return null;
        }
        JsonObject place = found.get(0);
        return new End(Double.parseDouble(place.get("lat").getAsString()), Double.parseDouble(place.get("lon").getAsString()),
                place.get("display_name").getAsString());
    }

    JsonObject route(End from, End to, String mode) {
        JsonArray steps = new JsonArray();
        // Transit times come from the current clock with no timetable and no waiting: the ride
        // departs the moment the first walk ends.
        long now = System.currentTimeMillis() / 1000L;
        String summary;
        if (mode.equals("transit") && distance(from.lat, from.lng, to.lat, to.lng) >= 600.0d) {
            double[] stop1 = along(from, to, 0.1d);
            double[] stop2 = along(from, to, 0.9d);
            String stop1Name = nearestPlaceName(stop1[0], stop1[1], null);
            String stop2Name = nearestPlaceName(stop2[0], stop2[1], stop1Name);
            JsonObject walk1 = step(from.lat, from.lng, stop1[0], stop1[1], "WALKING", 1.4d,
                    "Walk to " + stop1Name, null);
            steps.add(walk1);
            long departure = now + walk1.getAsJsonObject("duration").get("value").getAsLong();
            double rideLength = distance(stop1[0], stop1[1], stop2[0], stop2[1]);
            boolean subway = rideLength >= 3000.0d;
            // The service reports real lines; here the line number is made up from a hash of the
            // two stop names, so a pair of stops always gets the same line, M1 to M14 or 20 to 99.
            int lineNumber = Math.floorMod((stop1Name + stop2Name).hashCode(), subway ? 14 : 80);
            String shortName = subway ? "M" + (lineNumber + 1) : String.valueOf(lineNumber + 20);
            JsonObject ride = step(stop1[0], stop1[1], stop2[0], stop2[1], "TRANSIT", subway ? 9.0d : 5.5d,
                    (subway ? "Subway" : "Bus") + " towards " + stop2Name, null);
            long arrival = departure + ride.getAsJsonObject("duration").get("value").getAsLong();
            JsonObject details = new JsonObject();
            details.add("arrival_stop", stop(stop2Name, stop2));
            details.add("arrival_time", time(arrival));
            details.add("departure_stop", stop(stop1Name, stop1));
            details.add("departure_time", time(departure));
            details.addProperty("headsign", stop2Name);
            details.addProperty("headway", subway ? 240 : 600);
            JsonObject line = new JsonObject();
            line.addProperty("color", subway ? "#1e5ec8" : "#2e7d32");
            line.addProperty("short_name", shortName);
            line.addProperty("text_color", "#ffffff");
            JsonObject vehicle = new JsonObject();
            vehicle.addProperty("name", subway ? "Subway" : "Bus");
            vehicle.addProperty("type", subway ? "SUBWAY" : "BUS");
            line.add("vehicle", vehicle);
            details.add("line", line);
            details.addProperty("num_stops", Math.max(1, (int) Math.round(rideLength / (subway ? 900.0d : 450.0d))));
            ride.add("transit_details", details);
            steps.add(ride);
            steps.add(step(stop2[0], stop2[1], to.lat, to.lng, "WALKING", 1.4d, "Walk to " + to.address, null));
            summary = "";
        } else {
            String travelMode = mode.equals("transit") ? "WALKING" : mode.toUpperCase(Locale.ROOT);
            double speed = mode.equals("driving") ? 11.0d : mode.equals("bicycling") ? 4.2d : 1.4d;
            // first along the origin's meridian, then along the destination's parallel
            boolean north = to.lat >= from.lat;
            boolean east = to.lng >= from.lng;
            // Real routes follow roads; here there are at most two straight pieces, and a piece
            // under 1 m is left out, so a route from a point to itself has no steps.
            boolean firstLeg = distance(from.lat, from.lng, to.lat, from.lng) >= 1.0d;
            boolean secondLeg = distance(to.lat, from.lng, to.lat, to.lng) >= 1.0d;
            if (firstLeg) {
                steps.add(step(from.lat, from.lng, to.lat, from.lng, travelMode, speed,
                        "Head <b>" + (north ? "north" : "south") + "</b>", null));
            }
            if (secondLeg) {
                if (firstLeg) {
                    String turn = north == east ? "right" : "left";
                    steps.add(step(to.lat, from.lng, to.lat, to.lng, travelMode, speed, "Turn <b>" + turn + "</b>", "turn-" + turn));
                } else {
                    steps.add(step(from.lat, from.lng, to.lat, to.lng, travelMode, speed,
                            "Head <b>" + (east ? "east" : "west") + "</b>", null));
                }
            }
            // The service's summary names the main road; here it is only the direction of travel
            // in latitude.
            summary = north ? "Northbound" : "Southbound";
        }

        long meters = 0;
        long seconds = 0;
        StringBuilder overview = new StringBuilder();
        double[] last = {0.0d, 0.0d};
        JsonArray path = new JsonArray();
        for (JsonElement element : steps) {
            JsonObject step = element.getAsJsonObject();
            meters += step.getAsJsonObject("distance").get("value").getAsLong();
            seconds += step.getAsJsonObject("duration").get("value").getAsLong();
            path.add(step.get("start_location"));
        }
        path.add(location(to.lat, to.lng));
        for (JsonElement element : path) {
            JsonObject point = element.getAsJsonObject();
            encodePoint(overview, point.get("lat").getAsDouble(), point.get("lng").getAsDouble(), last);
        }

        JsonObject leg = new JsonObject();
        leg.add("distance", textValue(distanceText(meters), meters));
        leg.add("duration", textValue(durationText(seconds), seconds));
        if (mode.equals("transit")) {
            leg.add("departure_time", time(now));
            leg.add("arrival_time", time(now + seconds));
        }
        leg.addProperty("start_address", from.address);
        leg.addProperty("end_address", to.address);
        leg.add("start_location", location(from.lat, from.lng));
        leg.add("end_location", location(to.lat, to.lng));
        leg.add("steps", steps);
        JsonArray legs = new JsonArray();
        legs.add(leg);

        JsonObject bounds = new JsonObject();
        bounds.add("northeast", location(Math.max(from.lat, to.lat), Math.max(from.lng, to.lng)));
        bounds.add("southwest", location(Math.min(from.lat, to.lat), Math.min(from.lng, to.lng)));
        JsonObject route = new JsonObject();
        route.add("bounds", bounds);
        route.add("legs", legs);
        JsonObject overviewPolyline = new JsonObject();
        overviewPolyline.addProperty("points", overview.toString());
        route.add("overview_polyline", overviewPolyline);
        route.addProperty("summary", summary);
        route.add("warnings", new JsonArray());
        return route;
    }

    static JsonObject step(double lat1, double lng1, double lat2, double lng2, String travelMode, double speed,
                           String instructions, String maneuver) {
        long meters = Math.round(distance(lat1, lng1, lat2, lng2));
        long seconds = Math.max(1L, Math.round(meters / speed));
        JsonObject step = new JsonObject();
        step.add("distance", textValue(distanceText(meters), meters));
        step.add("duration", textValue(durationText(seconds), seconds));
        step.add("start_location", location(lat1, lng1));
        step.add("end_location", location(lat2, lng2));
        step.addProperty("html_instructions", instructions);
        if (maneuver != null) {
            step.addProperty("maneuver", maneuver);
        }
        StringBuilder points = new StringBuilder();
        double[] last = {0.0d, 0.0d};
        encodePoint(points, lat1, lng1, last);
        encodePoint(points, lat2, lng2, last);
        JsonObject polyline = new JsonObject();
        polyline.addProperty("points", points.toString());
        step.add("polyline", polyline);
        step.addProperty("travel_mode", travelMode);
        return step;
    }

    String nearestPlaceName(double lat, double lng, String except) {
        JsonObject place = nearestPlace(lat, lng, except);
        return place != null ? place.get("name").getAsString() : String.format(Locale.ROOT, "%.4f,%.4f", lat, lng);
    }

    JsonObject nearestPlace(double lat, double lng, String exceptName) {
        JsonObject best = null;
        double bestDistance = Double.MAX_VALUE;
        for (JsonElement element : places) {
            JsonObject place = element.getAsJsonObject();
            if (place.get("name").getAsString().equals(exceptName)) {
                continue;
            }
            double d = distance(lat, lng, Double.parseDouble(place.get("lat").getAsString()),
                    Double.parseDouble(place.get("lon").getAsString()));
            if (d < bestDistance) {
                bestDistance = d;
                best = place;
            }
        }
        return best;
    }

    static double[] along(End from, End to, double fraction) {
        return new double[]{from.lat + (to.lat - from.lat) * fraction, from.lng + (to.lng - from.lng) * fraction};
    }

    static JsonObject stop(String name, double[] point) {
        JsonObject stop = new JsonObject();
        stop.add("location", location(point[0], point[1]));
        stop.addProperty("name", name);
        return stop;
    }

    static JsonObject time(long epochSeconds) {
        // The service gives the time zone of the stop or place; here it is the server's default
        // zone for every time.
        TimeZone zone = TimeZone.getDefault();
        SimpleDateFormat format = new SimpleDateFormat("h:mma", Locale.US);
        format.setTimeZone(zone);
        JsonObject time = new JsonObject();
        time.addProperty("text", format.format(new Date(epochSeconds * 1000L)).toLowerCase(Locale.ROOT));
        time.addProperty("time_zone", zone.getID());
        time.addProperty("value", epochSeconds);
        return time;
    }

    static JsonObject location(double lat, double lng) {
        JsonObject location = new JsonObject();
        location.addProperty("lat", Math.round(lat * 1e7d) / 1e7d);
        location.addProperty("lng", Math.round(lng * 1e7d) / 1e7d);
        return location;
    }

    static JsonObject textValue(String text, long value) {
        JsonObject object = new JsonObject();
        object.addProperty("text", text);
        object.addProperty("value", value);
        return object;
    }

    /** As Google writes them: "350 m", "1.2 km". */
    static String distanceText(long meters) {
        // Always metric, while the service by default uses the unit system of the origin's
        // country.
        return meters < 1000L ? meters + " m" : String.format(Locale.ROOT, "%.1f km", meters / 1000.0d);
    }

    /** As Google writes them: "1 min", "25 mins", "1 hour 5 mins", "2 hours". */
    static String durationText(long seconds) {
        long minutes = Math.max(1L, Math.round(seconds / 60.0d));
        long hours = minutes / 60L;
        minutes %= 60L;
        String min = minutes + (minutes == 1L ? " min" : " mins");
        if (hours == 0L) {
            return min;
        }
        String hour = hours + (hours == 1L ? " hour" : " hours");
        return minutes == 0L ? hour : hour + " " + min;
    }

    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * EARTH_RADIUS * Math.asin(Math.min(1.0d, Math.sqrt(a)));
    }

    /** Google's encoded polyline format: each value as the difference to the last, 1e5 precision. */
    static void encodePoint(StringBuilder out, double lat, double lng, double[] last) {
        long latE5 = Math.round(lat * 1e5d);
        long lngE5 = Math.round(lng * 1e5d);
        encodeValue(out, latE5 - Math.round(last[0] * 1e5d));
        encodeValue(out, lngE5 - Math.round(last[1] * 1e5d));
        last[0] = lat;
        last[1] = lng;
    }

    private static void encodeValue(StringBuilder out, long value) {
        long v = value < 0 ? ~(value << 1) : value << 1;
        while (v >= 0x20) {
            out.append((char) ((0x20 | (v & 0x1f)) + 63));
            v >>= 5;
        }
        out.append((char) (v + 63));
    }
}

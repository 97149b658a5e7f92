// Replacement, on this machine, for a Mapbox Directions v5 style routing service
// (GET /directions/v5/mapbox/{driving|walking|cycling}/{lon,lat;lon,lat}?steps=true&geometries=geojson...),
// which C/DelayedPermissionTask calls for the route screen: answers with a route of straight segments.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The route from A to B runs along A's parallel to B's longitude, then along that meridian to B (a segment
 * of zero length is left out). Each segment is one step: its great-circle length in metres, its duration
 * from the profile's speed (driving 50 km/h, cycling 15 km/h, walking 5 km/h), its geometry as
 * [lon, lat] pairs, a maneuver and one voice instruction; a last "arrive" step of length 0 closes the leg.
 * routes[0].distance/duration are the sums. An unknown profile or unreadable coordinates answer 422 with
 * code "InvalidInput", as Mapbox does.
 */
public class RoutingHandler implements HttpHandler {
    public static final String PATH = "/directions/v5/mapbox/";

    /** Metres per second for a profile, or 0 for an unknown one. */
    static double speed(String profile) {
        // Only three profiles get a speed. Mapbox also accepts driving-traffic, which here gets
        // speed 0, so the request is answered with a 422.
        switch (profile) {
            case "driving":
                return 50 / 3.6;
            case "cycling":
                return 15 / 3.6;
            case "walking":
                return 5 / 3.6;
            default:
                return 0;
        }
    }

    /** Great-circle distance in metres between two points given as {lon, lat}. */
    static double distance(double[] a, double[] b) {
        return DirectionsHandler.distance(a[1], a[0], b[1], b[0]);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        // The query string is never read, so the access token and the steps, geometries and voice
        // options change nothing: every answer has GeoJSON geometry, steps and voice instructions.
        // Mapbox refuses a request without a valid token, and it returns encoded polylines unless
        // geometries=geojson is asked for.
        String rest = exchange.getRequestURI().getRawPath().substring(PATH.length());
        String[] parts = rest.split("/", 2);
        String profile = parts[0];
        double[][] ends = parts.length == 2 ? coordinates(URLDecoder.decode(parts[1], StandardCharsets.UTF_8)) : null;
        JsonObject answer;
        int status;
        if (speed(profile) <= 0 || ends == null) {
            answer = new JsonObject();
            answer.addProperty("code", "InvalidInput");
            answer.addProperty("message", "Expected /{driving|walking|cycling}/{lon,lat;lon,lat}");
            status = 422;
        } else {
            answer = route(profile, ends[0], ends[1]);
            status = 200;
        }
        SearchHandler.sendJson(exchange, status, answer.toString());
    }

    /** "lon,lat;lon,lat" as two {lon, lat}, or null. */
    static double[][] coordinates(String text) {
        // Exactly two points are accepted, so three or more are answered with a 422. Mapbox takes
        // from 2 up to 25 coordinates, with one leg between each pair.
        String[] points = text.split(";");
        if (points.length != 2) {
            return null;
        }
        double[][] ends = new double[2][];
        for (int i = 0; i < 2; i++) {
            String[] lonLat = points[i].split(",");
            if (lonLat.length != 2) {
                return null;
            }
            try {
                double lon = Double.parseDouble(lonLat[0]);
                double lat = Double.parseDouble(lonLat[1]);
                if (Math.abs(lat) > 90 || Math.abs(lon) > 180) {
                    return null;
                }
                ends[i] = new double[]{lon, lat};
            } catch (NumberFormatException e) {
                return null;
            }
        }
        return ends;
    }

    static JsonObject route(String profile, double[] from, double[] to) {
        List<double[]> points = new ArrayList<>();
        points.add(from);
        double[] corner = {to[0], from[1]};
        if (distance(from, corner) > 0 && distance(corner, to) > 0) {
            points.add(corner);
        }
        points.add(to);

        double metresPerSecond = speed(profile);
        JsonArray steps = new JsonArray();
        double totalDistance = 0;
        double totalDuration = 0;
        for (int i = 0; i + 1 < points.size(); i++) {
            double[] a = points.get(i);
            double[] b = points.get(i + 1);
            double length = distance(a, b);
            if (length <= 0) {
                continue;
            }
            String direction = heading(a, b);
            String instruction = (i == 0 ? "Head " : "Turn " + turn(heading(points.get(i - 1), a), direction) + " and go ")
                    + direction + " for " + formatDistance(length);
            steps.add(step(profile, a, b, length, length / metresPerSecond, i == 0 ? "depart" : "turn", instruction));
            totalDistance += length;
            totalDuration += length / metresPerSecond;
        }
        steps.add(step(profile, to, to, 0, 0, "arrive", "You have arrived at your destination"));

        JsonObject leg = new JsonObject();
        leg.addProperty("distance", round(totalDistance));
        leg.addProperty("duration", round(totalDuration));
        leg.addProperty("summary", "");
        leg.add("steps", steps);
        JsonArray legs = new JsonArray();
        legs.add(leg);

        JsonObject route = new JsonObject();
        route.addProperty("distance", round(totalDistance));
        route.addProperty("duration", round(totalDuration));
        route.addProperty("weight_name", "routability");
        JsonObject geometry = new JsonObject();
        geometry.addProperty("type", "LineString");
        JsonArray line = new JsonArray();
        for (double[] p : points) {
            line.add(pair(p));
        }
        geometry.add("coordinates", line);
        route.add("geometry", geometry);
        route.add("legs", legs);
        JsonArray routes = new JsonArray();
        routes.add(route);

        JsonArray waypoints = new JsonArray();
        for (double[] p : new double[][]{from, to}) {
            JsonObject waypoint = new JsonObject();
            waypoint.addProperty("name", "");
            waypoint.add("location", pair(p));
            waypoints.add(waypoint);
        }

        JsonObject answer = new JsonObject();
        answer.addProperty("code", "Ok");
        answer.add("routes", routes);
        answer.add("waypoints", waypoints);
        return answer;
    }

    static JsonObject step(String profile, double[] a, double[] b, double length, double duration, String type, String instruction) {
        JsonObject maneuver = new JsonObject();
        maneuver.addProperty("type", type);
        maneuver.addProperty("instruction", instruction);
        maneuver.add("location", pair(a));

        JsonObject voice = new JsonObject();
        voice.addProperty("distanceAlongGeometry", round(length));
        voice.addProperty("announcement", instruction);
        voice.addProperty("ssmlAnnouncement", "<speak><amazon:effect name=\"drc\"><prosody rate=\"1.08\">"
                + instruction + "</prosody></amazon:effect></speak>");
        JsonArray voices = new JsonArray();
        voices.add(voice);

        JsonObject geometry = new JsonObject();
        geometry.addProperty("type", "LineString");
        JsonArray line = new JsonArray();
        line.add(pair(a));
        line.add(pair(b));
        geometry.add("coordinates", line);

        JsonObject step = new JsonObject();
        step.addProperty("distance", round(length));
        step.addProperty("duration", round(duration));
        step.addProperty("mode", profile);
        step.addProperty("name", "");
        step.add("geometry", geometry);
        step.add("maneuver", maneuver);
        step.add("voiceInstructions", voices);
        return step;
    }

    /** "north", "south", "east" or "west": the segments run along a parallel or a meridian. */
    static String heading(double[] a, double[] b) {
        if (Math.abs(b[0] - a[0]) >= Math.abs(b[1] - a[1])) {
            return b[0] >= a[0] ? "east" : "west";
        }
        return b[1] >= a[1] ? "north" : "south";
    }

    static String turn(String before, String after) {
        String[] names = {"north", "east", "south", "west"};
        int i = 0;
        int j = 0;
        for (int k = 0; k < 4; k++) {
            if (names[k].equals(before)) {
                i = k;
            }
            if (names[k].equals(after)) {
                j = k;
            }
        }
        return (j - i + 4) % 4 == 1 ? "right" : "left";
    }

    static String formatDistance(double metres) {
        return metres >= 1000 ? String.format(Locale.ROOT, "%.1f kilometres", metres / 1000)
                : Math.round(metres) + " metres";
    }

    static double round(double value) {
        return Math.round(value * 10) / 10.0;
    }

    static JsonArray pair(double[] lonLat) {
        JsonArray pair = new JsonArray();
        pair.add(lonLat[0]);
        pair.add(lonLat[1]);
        return pair;
    }
}

package com;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.gson.Gson;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.R;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.base.BaseOpenStreetMapActivity;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.enity.AddressResultBean;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.enity.NavigationBean;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.activity.OSMRouteActivity;

import org.osmdroid.util.GeoPoint;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The route search posted by BaseOpenStreetMapActivity.postDelayedPermissionTask: asks the routing
 * service for a route from origin to destination and hands the parsed NavigationBean to the
 * activity's onSuccess, or a message to its onFailure, on the main thread. For the route screen's
 * "Go" (OSMRouteActivity.isGoToMap) and for an activity that is not an
 * AddressSearcher.AddressSearchCallback (the place screen's "go to address"), it hands the two ends
 * to Google Maps instead, by the directions link AppUtil.buildDirectionsUrl makes.
 *
 * An end is "" for the current location, "latitude,longitude", or the text of an address picked on
 * the route screen (its coordinates are taken from that pick). The travel mode is "driving",
 * "walking" or "bicycling".
 *
 * The service is set in the "map_prefs" preferences: "routing_service_url" is the base the profile
 * and the coordinates are appended to (default R.string.routing_service_url, a Mapbox
 * Directions v5 compatible service) and "routing_access_token" its access token (default
 * R.string.routing_access_token).
 */
public class DelayedPermissionTask implements Runnable {
    public static final String PREFS = "map_prefs";
    public static final String KEY_SERVICE_URL = "routing_service_url";
    public static final String KEY_ACCESS_TOKEN = "routing_access_token";

    static final OkHttpClient CLIENT = new OkHttpClient();

    public final BaseOpenStreetMapActivity host;
    public final Activity activity;
    public final String origin;
    public final String destination;
    public final String mode;

    public DelayedPermissionTask(BaseOpenStreetMapActivity host, Activity activity,
                                 String origin, String destination, String mode) {
        this.host = host;
        this.activity = activity;
        this.origin = origin;
        this.destination = destination;
        this.mode = mode;
    }

    @Override
    public void run() {
        if (!(activity instanceof AddressSearcher.AddressSearchCallback)
                || (activity instanceof OSMRouteActivity && ((OSMRouteActivity) activity).isGoToMap)) {
            host.dismissProgress();
            openInGoogleMaps();
            return;
        }
        double[] from = resolve(origin, true);
        double[] to = resolve(destination, false);
        if (from == null || to == null) {
            deliver(null, "No coordinates for " + (from == null ? "origin" : "destination"));
            return;
        }
        Request request = new Request.Builder().url(buildUrl(host, mode, from, to)).build();
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(null, String.valueOf(e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful() || response.body() == null) {
                        deliver(null, "HTTP " + response.code());
                        return;
                    }
                    NavigationBean bean = new Gson().fromJson(response.body().string(), NavigationBean.class);
                    deliver(bean, null);
                } catch (Exception e) {
                    deliver(null, String.valueOf(e.getMessage()));
                } finally {
                    response.close();
                }
            }
        });
    }

    /**
     * Gives {latitude, longitude} for one end, or null when it has none.
     */
    double[] resolve(String text, boolean isOrigin) {
        if (TextUtils.isEmpty(text)) {
            GeoPoint current = host.getCurrentGeoPoint();
            return current == null ? null : new double[]{current.getLatitude(), current.getLongitude()};
        }
        String[] parts = text.split(",");
        if (parts.length == 2) {
            try {
                return new double[]{Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim())};
            } catch (NumberFormatException e) {
                // not a coordinate pair: an address text
            }
        }
        if (activity instanceof OSMRouteActivity) {
            OSMRouteActivity routeActivity = (OSMRouteActivity) activity;
            AddressResultBean address = isOrigin ? routeActivity.originAddress : routeActivity.destinationAddress;
            if (address != null) {
                return new double[]{address.getLat(), address.getLon()};
            }
        }
        return null;
    }

    /**
     * Example with the default setting: .../directions/v5/mapbox/cycling/13.38,52.51;13.4,52.52
     * ?steps=true&geometries=geojson&voice_instructions=true&overview=full&access_token=...
     */
    public static String buildUrl(Context context, String mode, double[] from, double[] to) {
        android.content.SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String base = prefs.getString(KEY_SERVICE_URL, context.getString(R.string.routing_service_url));
        String token = prefs.getString(KEY_ACCESS_TOKEN, context.getString(R.string.routing_access_token));
        String profile;
        if ("bicycling".equals(mode) || "cycling".equals(mode)) {
            profile = "cycling";
        } else if ("walking".equals(mode)) {
            profile = "walking";
        } else {
            profile = "driving";
        }
        return (base.endsWith("/") ? base : base + "/") + profile + "/"
                + from[1] + "," + from[0] + ";" + to[1] + "," + to[0]
                + "?steps=true&geometries=geojson&voice_instructions=true&overview=full&access_token=" + token;
    }

    /**
     * As BaseMapActivity.openInGoogleMaps: "" as origin lets Google Maps start at the current
     * position; the mode is Google's travelmode (driving, walking, bicycling).
     */
    void openInGoogleMaps() {
        String googleMapsPackage = "com.google.android.apps.maps";
        try {
            String mapsUrl = AppUtil.buildDirectionsUrl(Uri.encode(origin), Uri.encode(destination), mode);
            if (AppUtil.isAppInstalled(activity, googleMapsPackage)) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(mapsUrl));
                intent.setPackage(googleMapsPackage);
                activity.startActivity(intent);
            } else {
                AppUtil.openUrlOrBrowser(activity, googleMapsPackage);
                Toast.makeText(activity, R.string.please_install_google_map, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            Toast.makeText(activity, R.string.failed_to_open_google_maps, Toast.LENGTH_SHORT).show();
        }
    }

    void deliver(final NavigationBean bean, final String error) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (activity instanceof AddressSearcher.AddressSearchCallback) {
                    AddressSearcher.AddressSearchCallback callback = (AddressSearcher.AddressSearchCallback) activity;
                    if (error == null) {
                        callback.onSuccess(bean);
                    } else {
                        callback.onFailure(error);
                    }
                } else {
                    host.dismissProgress();
                }
            }
        });
    }
}

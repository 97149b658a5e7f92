/*
 * Shows a Directions API route between two points on a Google map and redraws it when either end
 * or the travel mode changes. onCreate reads the ends and an optional first request from the
 * intent. Each later change (a swap, a place picked in SearchResultActivity, a mode button) goes
 * through findRoute into loadRoute, which keeps only the newest OkHttp call in routeCall. The
 * answer returns on the UI thread to onRouteResult, which stores the first route and fills the
 * time, distance and step list. drawRoute then replaces the line and end markers, and onMapReady
 * calls it too, since the map or the answer may come first.
 */
package com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.activity;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.AppUtils;
import com.DismissDialogListener;
import com.LoadingDialog;
import com.MapInstance;
import com.MapMarker;
import com.MarkerOptions;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.gson.Gson;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.R;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.adapter.StepProgressAdapter;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.adapter.TransitStepProgressAdapter;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.base.BaseMapActivity;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.enity.DirectionsBean;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.dialog.CustomDialogFragment;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.view.ClearEditTextView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Route between a start (the user's location unless another place is chosen) and a destination on
 * the Google map, for a travel mode (driving, walking, transit, bicycling), from the Directions API:
 * the route's distance and time, its line on the map and its steps (rides with their line and stops
 * for transit). Opened by the address finder with pass_url (the first Directions request),
 * pass_name and pass_latlng (the destination) and locate_latlng (the start). The start and the
 * destination are changed through SearchResultActivity, swapped with iv_swap, and handed to the
 * maps app with tv_go_to_other_map.
 */
public class RouteActivity extends BaseMapActivity {
    /** Setting: the Directions API address (default Google's; tests point it at the stub server). */
    public static String directionsUrl = "https://maps.googleapis.com/maps/api/directions/json";
    public static final String GOOGLE_DIRECTIONS_URL = "https://maps.googleapis.com/maps/api/directions/json";
    /**
     * Request codes for SearchResultActivity; onActivityResult uses them to decide which end the
     * picked place replaces.
     */
    public static final int REQUEST_SOURCE = 275;
    public static final int REQUEST_DESTINATION = 274;

    public ClearEditTextView mTvSrc;
    public ClearEditTextView mTvDes;
    public ImageView mIvSwap;
    public ImageView mIvLocate;
    public RelativeLayout mRLPanel;
    public ImageView mIvBack;
    public TextView mTitle;
    public ImageView mRightIcon;
    public RelativeLayout mPanelContent;
    public ImageView mIvRouteMapType;

    public TextView mTvTime;
    public TextView mTvDistance;
    public RecyclerView mRvRouteSteps;
    public ImageView mIvDrive;
    public ImageView mIvWalk;
    public ImageView mIvTransit;
    public ImageView mIvRide;

    /**
     * A null end means that end is unknown; findRoute then sends no request and shows a toast
     * instead.
     */
    public LatLng srcLatLng;
    public LatLng desLatLng;
    /**
     * Holds Directions API mode names; the same string picks the highlighted icon and, for
     * "transit", the step adapter.
     */
    public String travelMode = "driving";
    /**
     * First route of the last accepted answer, or null after a failed one; drawRoute draws only
     * from this field.
     */
    public DirectionsBean.RoutesBean route;
    /**
     * The line and markers drawn for the current route; drawRoute removes them before each redraw.
     */
    public Polyline routeLine;
    public List<MapMarker> routeMarkers = new ArrayList<>();
    public AlertDialog noRouteDialog;
    public final OkHttpClient client = new OkHttpClient();
    /**
     * Only the newest request; onRouteResult compares each callback's call with it by identity and
     * drops older ones.
     */
    public Call routeCall;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_route);
        ButterKnife.bind(this, getWindow().getDecorView());
        mTvTime = findViewById(R.id.tv_time);
        mTvDistance = findViewById(R.id.tv_distance);
        mRvRouteSteps = findViewById(R.id.rv_route_steps);
        mIvDrive = findViewById(R.id.iv_drive);
        mIvWalk = findViewById(R.id.iv_walk);
        mIvTransit = findViewById(R.id.iv_transit);
        mIvRide = findViewById(R.id.iv_ride);
        // Each of these views sends its clicks to onViewClicked(View), which switches on the view
        // id.
        for (int id : new int[]{R.id.iv_back, R.id.et_src, R.id.et_des, R.id.ll_choose_drive, R.id.ll_choose_walk,
                R.id.ll_choose_transit, R.id.ll_choose_ride}) {
            findViewById(id).setOnClickListener(this::onViewClicked);
        }
        applyMode(findViewById(R.id.rl_route_root));
        mTitle.setText(R.string.route_finder);
        mRvRouteSteps.setLayoutManager(new LinearLayoutManager(this));
        // The results panel stays hidden until onRouteResult has a route to show.
        mPanelContent.setVisibility(View.GONE);

        mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_route_map);
        // The map arrives asynchronously in onMapReady, which draws any route already loaded.
        mapFragment.getMapAsync(this);

        Intent intent = getIntent();
        desLatLng = intent.getParcelableExtra("pass_latlng");
        double[] locate = intent.getDoubleArrayExtra("locate_latlng");
        // locate_latlng is read as [latitude, longitude]; a missing or shorter array falls back to
        // getCurrentLatLng, which may still give null.
        srcLatLng = locate != null && locate.length >= 2 ? new LatLng(locate[0], locate[1]) : null;
        if (srcLatLng == null) {
            srcLatLng = getCurrentLatLng();
        }
        // The start field is labelled my_location even when locate_latlng supplied the start.
        mTvSrc.setText(R.string.my_location);
        mTvDes.setText(intent.getStringExtra("pass_name"));
        // The mode comes from the "map_mode" preference, default "driving", which chooseMode
        // writes.
        travelMode = getSharedPreferences("map_prefs", MODE_PRIVATE).getString("map_mode", "driving");
        // mapsParam mirrors the mode so the hand-off to the maps app uses the same travel mode.
        mapsParam = travelMode;
        updateModeIcons();

        String passUrl = intent.getStringExtra("pass_url");
        // Without pass_url, the first request is built from the two ends by findRoute.
        if (!TextUtils.isEmpty(passUrl)) {
            // The finder builds the request on Google's address; the setting decides where it goes.
            loadRoute(passUrl.replace(GOOGLE_DIRECTIONS_URL, directionsUrl));
        } else {
            findRoute();
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Coordinates and labels are swapped together so each field's text keeps matching its
            // coordinate; the icon turns 0 to 180 degrees on every swap.
            case R.id.iv_swap:
                LatLng latLng = srcLatLng;
                srcLatLng = desLatLng;
                desLatLng = latLng;
                String text = mTvSrc.getText().toString();
                mTvSrc.setText(mTvDes.getText().toString());
                mTvDes.setText(text);
                ObjectAnimator animator = ObjectAnimator.ofFloat(mIvSwap, "rotation", 0f, 180f);
                animator.setDuration(300);
                animator.start();
                findRoute();
                break;
            case R.id.iv_route_locate:
                requestLocationPermission2();
                break;
            case R.id.tv_go_to_other_map:
                if (srcLatLng == null || desLatLng == null) {
                    Toast.makeText(this, R.string.address_empty, Toast.LENGTH_SHORT).show();
                    return;
                }
                // Both ends go as "latitude,longitude" strings, for example "48.85,2.35".
                showLoadingThenOpenMaps(this, srcLatLng.latitude + "," + srcLatLng.longitude,
                        desLatLng.latitude + "," + desLatLng.longitude, mapsParam);
                break;
            case R.id.et_src:
            case R.id.et_des:
                Intent intent = new Intent(this, SearchResultActivity.class);
                // The search is centred on the current location, else on the start; when neither
                // is known, no locate_latlng extra is sent.
                if (currentLatLng != null || srcLatLng != null) {
                    LatLng near = currentLatLng != null ? currentLatLng : srcLatLng;
                    intent.putExtra("locate_latlng", new double[]{near.latitude, near.longitude});
                }
                startActivityForResult(intent, view.getId() == R.id.et_src ? REQUEST_SOURCE : REQUEST_DESTINATION);
                break;
            case R.id.ll_choose_drive:
                chooseMode("driving");
                break;
            case R.id.ll_choose_walk:
                chooseMode("walking");
                break;
            case R.id.ll_choose_transit:
                chooseMode("transit");
                break;
            case R.id.ll_choose_ride:
                chooseMode("bicycling");
                break;
        }
    }

    /** The map-type button: the map type dialog, only one at a time. */
    public void onViewClicked() {
        // Any dialog already tagged "dialogFragment" is removed in the same transaction that shows
        // the new one.
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        Fragment prev = getSupportFragmentManager().findFragmentByTag("dialogFragment");
        if (prev != null) {
            ft.remove(prev);
        }
        new CustomDialogFragment().show(ft, "dialogFragment");
    }

    /** The chosen mode is kept as the finder's next default ("map_mode") and the route is asked again. */
    public void chooseMode(String mode) {
        travelMode = mode;
        mapsParam = mode;
        getSharedPreferences("map_prefs", MODE_PRIVATE).edit().putString("map_mode", mode).apply();
        updateModeIcons();
        findRoute();
    }

    public void updateModeIcons() {
        mIvDrive.setImageResource(travelMode.equals("driving") ? R.drawable.ic_route_step_mode_drive_pressed : R.drawable.ic_route_step_mode_drive);
        mIvWalk.setImageResource(travelMode.equals("walking") ? R.drawable.ic_route_step_mode_walk_pressed : R.drawable.ic_route_step_mode_walk);
        mIvTransit.setImageResource(travelMode.equals("transit") ? R.drawable.ic_route_step_mode_transit_pressed : R.drawable.ic_route_step_mode_transit);
        mIvRide.setImageResource(travelMode.equals("bicycling") ? R.drawable.ic_route_step_mode_ride_pressed : R.drawable.ic_route_step_mode_ride);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results, results without data and foreign request codes are ignored, and so is
        // a result without place_latlng, so the old end stays.
        if (resultCode != RESULT_OK || data == null || (requestCode != REQUEST_SOURCE && requestCode != REQUEST_DESTINATION)) {
            return;
        }
        LatLng latLng = data.getParcelableExtra("place_latlng");
        String name = data.getStringExtra("place_name");
        if (latLng == null) {
            return;
        }
        if (requestCode == REQUEST_SOURCE) {
            srcLatLng = latLng;
            mTvSrc.setText(name);
        } else {
            desLatLng = latLng;
            mTvDes.setText(name);
        }
        findRoute();
    }

    /** Asks the Directions API for the route between the two ends in the current mode. */
    public void findRoute() {
        if (srcLatLng == null || desLatLng == null) {
            // A missing start shows failed_to_locate; a known start with a missing destination
            // shows address_empty.
            Toast.makeText(this, srcLatLng == null ? R.string.failed_to_locate : R.string.address_empty, Toast.LENGTH_SHORT).show();
            return;
        }
        // The query uses the raw doubles, for example
        // origin=48.85,2.35&destination=48.86,2.29&mode=walking.
        loadRoute(directionsUrl + "?&origin=" + srcLatLng.latitude + "," + srcLatLng.longitude
                + "&destination=" + desLatLng.latitude + "," + desLatLng.longitude
                + "&mode=" + travelMode + "&key=" + "YOUR_API_KEY");
    }

    public void loadRoute(String url) {
        // Cancelling stops the older request, but its callback may already be queued, so
        // onRouteResult still checks routeCall.
        if (routeCall != null) {
            routeCall.cancel();
        }
        // One loading dialog is created lazily and reused for every request.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this, R.string.loading);
        }
        loadingDialog.show();
        routeCall = client.newCall(new Request.Builder().url(url).build());
        // The callbacks capture this exact call so onRouteResult can tell whether a newer request
        // has replaced it.
        final Call call = routeCall;
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                // A failure, including one caused by cancel, arrives as a null body and shows
                // network_error unless the call was superseded.
                runOnUiThread(() -> onRouteResult(call, null));
            }

            @Override
            public void onResponse(Call c, Response response) throws IOException {
                // The body is read on OkHttp's worker thread before the response is closed; only
                // the string reaches the UI thread.
                final String body = response.body() != null ? response.body().string() : null;
                response.close();
                runOnUiThread(() -> onRouteResult(call, body));
            }
        });
    }

    /** Shows a Directions answer: distance, time, steps and the line; no route shows a dialog. */
    public void onRouteResult(Call call, String body) {
        // An answer to a request that a newer one replaced is dropped.
        if (call != routeCall || isDestroyed()) {
            return;
        }
        // The loading dialog is dismissed on every result, before the body is checked.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        if (body == null) {
            Toast.makeText(this, R.string.network_error, Toast.LENGTH_SHORT).show();
            return;
        }
        DirectionsBean directions;
        try {
            // Gson reports malformed JSON as a RuntimeException, so bad text is handled like an
            // answer without a route.
            directions = new Gson().fromJson(body, DirectionsBean.class);
        } catch (RuntimeException e) {
            directions = null;
        }
        // Resetting first means a failed answer also clears the previous route's line.
        route = null;
        // Accepted only with status "OK" and a first route that has at least one leg; a status
        // such as "ZERO_RESULTS" leads to the no-route dialog.
        if (directions != null && "OK".equals(directions.getStatus()) && directions.getRoutes() != null
                && !directions.getRoutes().isEmpty() && directions.getRoutes().get(0).getLegs() != null
                && !directions.getRoutes().get(0).getLegs().isEmpty()) {
            route = directions.getRoutes().get(0);
        }
        if (route == null) {
            mPanelContent.setVisibility(View.GONE);
            // With route null, drawRoute just removes the old line and markers.
            drawRoute();
            noRouteDialog = new AlertDialog.Builder(this)
                    .setMessage(R.string.groute_no_route)
                    .setPositiveButton(android.R.string.ok, new DismissDialogListener(this))
                    .create();
            noRouteDialog.show();
            return;
        }
        // Only the first leg is shown, so distance and time are that leg's own text.
        DirectionsBean.LegsBean leg = route.getLegs().get(0);
        mTvDistance.setText(leg.getDistance().getText());
        mTvTime.setText(leg.getDuration().getText());
        // Missing steps become an empty list so the adapters always get a list.
        List<DirectionsBean.StepsBean> steps = leg.getSteps() != null ? leg.getSteps() : new ArrayList<>();
        String startName = mTvSrc.getText().toString();
        String endName = mTvDes.getText().toString();
        // Transit uses the adapter for rides and stops; both adapters take the field labels as the
        // end names.
        mRvRouteSteps.setAdapter(travelMode.equals("transit")
                ? new TransitStepProgressAdapter(this, steps, startName, endName)
                : new StepProgressAdapter(this, steps, startName, endName));
        mPanelContent.setVisibility(View.VISIBLE);
        drawRoute();
    }

    @Override
    public void onMapReady(MapInstance aGoogleMap) {
        super.onMapReady(aGoogleMap);
        drawRoute();
    }

    /** Puts the route's line, start and end markers on the map and fits the camera to them. */
    public void drawRoute() {
        // Called before the map exists, this does nothing; onMapReady calls it again.
        if (googleMap == null) {
            return;
        }
        if (routeLine != null) {
            routeLine.remove();
            routeLine = null;
        }
        for (MapMarker marker : routeMarkers) {
            marker.remove();
        }
        routeMarkers.clear();
        // The old drawing is cleared before this check, so a route without a polyline leaves the
        // map empty, not stale.
        if (route == null || route.getOverview_polyline() == null) {
            return;
        }
        List<LatLng> points = decodePolyline(route.getOverview_polyline().getPoints());
        if (points.isEmpty()) {
            return;
        }
        routeLine = googleMap.addPolyline(new PolylineOptions().addAll(points).width(12.0f)
                .color(ContextCompat.getColor(this, R.color.route_color)));
        // The markers sit on the first and last decoded points, not on srcLatLng and desLatLng.
        routeMarkers.add(addEndMarker(points.get(0), R.drawable.ic_common_start_location_marker));
        routeMarkers.add(addEndMarker(points.get(points.size() - 1), R.drawable.ic_common_end_location_marker));
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (LatLng point : points) {
            builder.include(point);
        }
        try {
            // The camera fits every decoded point with 100 pixels of padding.
            googleMap.moveCamera(AppUtils.getCameraUpdateFactory().newLatLngBounds(builder.build(), 100));
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    private MapMarker addEndMarker(LatLng position, int icon) {
        MarkerOptions options = new MarkerOptions();
        options.position(position);
        options.icon = AppUtils.resourceToDescriptor(icon);
        return googleMap.addMarker(options);
    }

    /** Decodes Google's encoded polyline format (1e5 precision, each value relative to the last). */
    public static List<LatLng> decodePolyline(String encoded) {
        // A null string gives an empty list, so drawRoute draws nothing.
        List<LatLng> points = new ArrayList<>();
        if (encoded == null) {
            return points;
        }
        int index = 0;
        int lat = 0;
        int lng = 0;
        // Each pass decodes one latitude and one longitude delta.
        while (index < encoded.length()) {
            int[] value = new int[2];
            for (int k = 0; k < 2; k++) {
                int shift = 0;
                int result = 0;
                int b;
                do {
                    // Each character carries 5 bits, and a chunk value of 32 or more means another
                    // chunk follows; for example chunks 33 then 1 give result 1 | (1 << 5) = 33.
                    b = encoded.charAt(index++) - 63;
                    result |= (b & 0x1f) << shift;
                    shift += 5;
                } while (b >= 0x20 && index < encoded.length());
                // The low bit holds the sign: 33 is odd, so the value is ~(33 >> 1) = ~16 = -17,
                // while 4 gives 4 >> 1 = 2.
                value[k] = (result & 1) != 0 ? ~(result >> 1) : (result >> 1);
            }
            // Values are offsets from the previous point, so running sums give absolute
            // coordinates.
            lat += value[0];
            lng += value[1];
            // Dividing by 1e5 restores degrees, for example 3850000 becomes 38.5 and -17 becomes
            // -0.00017.
            points.add(new LatLng(lat / 1e5d, lng / 1e5d));
        }
        return points;
    }

    @Override
    public void onDestroy() {
        // Cancelling here stops further work; a callback already posted is dropped by the
        // isDestroyed check in onRouteResult.
        if (routeCall != null) {
            routeCall.cancel();
        }
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        super.onDestroy();
    }
}

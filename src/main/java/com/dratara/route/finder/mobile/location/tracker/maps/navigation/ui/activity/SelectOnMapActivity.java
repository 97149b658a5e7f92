/*
 * Lets the user pan an osmdroid map to choose a position, shows the reverse-geocoded address of
 * the map centre, and on the select button broadcasts the chosen point. Scroll events store the
 * centre in selectedLatLng and stamp lastMapMoveTime. delayedCheck polls on the main-thread
 * handler until 300 ms pass with no movement, then fetchAddressAtCenter geocodes on the
 * single-thread executor and posts the text updates back with runOnUiThread. The map listener is
 * removed while a lookup runs and re-added after the results are shown. The select path uses
 * AddressLookupTask and ResultDispatchTask, which read and write this activity's public fields.
 */
package com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.location.Address;
import android.location.Location;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.maps.model.LatLng;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.R;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.base.BaseOpenStreetMapActivity;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.enity.AddressResultBean;
import com.PermissionCallback;
import com.LoadingDialog2;
import com.PermissionHelper2;
import com.MapTileSources;
import org.osmdroid.api.IGeoPoint;
import com.MyLocationOverlay2;
import com.AppUtil;
import com.LocationHelper;
import com.LocationCallback;
import org.osmdroid.events.MapListener;
import org.osmdroid.events.ScrollEvent;
import org.osmdroid.events.ZoomEvent;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.osmdroid.views.MapView;

/**
 * Select an address on map
 */
public class SelectOnMapActivity extends BaseOpenStreetMapActivity {
    public static final int NO_FLAG = 0;
    @BindView(R.id.tv_select_on_map_place_name)
    public TextView mTvSelectOnMapPlaceName;
    @BindView(R.id.tv_select_on_map_place_latitude)
    public TextView mTvSelectOnMapPlaceLatitude;
    @BindView(R.id.root_view)
    public ConstraintLayout mRootView;
    public boolean fromFindRoute;
    public MapListener mapListener;
    /**
     * Starts at 0,0 until init finds a location or a scroll replaces it, so lookups never see null
     * from this field.
     */
    public LatLng selectedLatLng = new LatLng(0, 0);
    /**
     * One worker thread, so lookups and select tasks run one at a time in submission order.
     */
    public ExecutorService executor = Executors.newSingleThreadExecutor();
    public PermissionHelper2 tileSource;
    /**
     * -1 means no check chain is pending; onScroll posts delayedCheck only in that state, so a
     * burst of scrolls starts just one chain.
     */
    public long lastMapMoveTime = -1; // Last map movement timestamp
    public LoadingDialog2 loadingDialog3;
    public Handler handler2 = new Handler(); // Handler to schedule tasks on the main thread
    /**
     * Example: last move at t=1000; the check at 1200 sees 200 ms, which is not over 300, so it
     * reposts; the check at 1400 sees 400 ms and fetches.
     */
    public Runnable delayedCheck = new Runnable() {
        @Override
        public void run() {
            long currentTime = System.currentTimeMillis();
            // If 300ms have passed since last map move, fetch address and reset
            if (currentTime - lastMapMoveTime > 300) {
                // Reset before fetching so the next scroll starts a new chain.
                lastMapMoveTime = -1; // Reset last move time
                fetchAddressAtCenter(); // Fetch address at center
            } else {
                // If still moving, check again after short delay
                handler2.postDelayed(this, 200);
            }
        }
    };
    public String address = "";
    public String placeName = "";

    @Override
    public void setupViews() {
        mapView = findViewById(R.id.fragment_select_on_map_map);
        mapController = mapView.getController();
        MyLocationOverlay2 overlayManager;

        overlayManager = new MyLocationOverlay2(this,new LocationCallback(this),mapView);
        overlayManager.enable();
        mapView.getOverlays().add(overlayManager);
        mapView.setTileSource(MapTileSources.DEFAULT);

        mapView.setTilesScaledToDpi(true);
        mapView.setMultiTouchControls(true);
        mapView.setBuiltInZoomControls(false);

        // Listen to map movements to determine when they stop
        mapListener = new MapListener() {
            @Override
            public boolean onScroll(ScrollEvent event) {
                // Read on every scroll event, so selectedLatLng always holds the last centre seen.
                IGeoPoint center = mapView.getMapCenter(); // Get map center

                // Save selected location
                selectedLatLng = new LatLng(center.getLatitude(), center.getLongitude());

                // Timer not started yet, start checking
                if (lastMapMoveTime == -1) handler2.post(delayedCheck);

                // Update last move time
                lastMapMoveTime = System.currentTimeMillis();
                return false;
            }

            @Override
            public boolean onZoom(ZoomEvent event) {
                return false;
            }
        };
        mapView.addMapListener(mapListener);

        // Runs before the permission request. Without a current fix it only shows a toast.
        centerOnLocation();
        LocationHelper.requestLocationThen(this, mapController);

        String[] PERMISSIONS = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

        permissionRequester.request(PERMISSIONS, false, new PermissionCallback(this));
    }

    /**
     * Move to current user location
     */
    public final void centerOnLocation() {
        currentGeoPoint = getCurrentGeoPoint();

        // if the current location is unavailable, show error message
        if (currentGeoPoint == null) {
            // Returns without moving the map or changing the zoom.
            Toast.makeText(activity, getString(R.string.failed_to_locate), Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            if (mapView != null) {
                if (locationOverlay != null) {
                    locationOverlay.attachTo(mapView);
                }

                if (mapView != null && currentGeoPoint != null) {
                    // Zoom is set before centring, so the view lands on the point at level 15.
                    mapController.setZoom(15);
                    mapController.setCenter(currentGeoPoint);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetch and update address at center of map
     */
    public final void fetchAddressAtCenter() {
        // Only null is rejected; the initial 0,0 is still looked up.
        if (selectedLatLng == null) return;

        // Stop listening to map movements
        mapView.removeMapListener(mapListener);

        executor.execute(() -> {
            // Load address for selected location
            List<Address> addresses = geocodeLocation(selectedLatLng.latitude, selectedLatLng.longitude);

            runOnUiThread(() -> {
                address = formatAddress(addresses);
                // An empty formatted address counts as failure. The place name keeps its previous
                // text and a toast is shown.
                boolean isSuccessed2 = !TextUtils.isEmpty(address);

                if (isSuccessed2) {
                    placeName = getFirstAddressLine(addresses);
                    mTvSelectOnMapPlaceName.setText(placeName);
                } else Toast.makeText(SelectOnMapActivity.this, R.string.get_address_message_failed, Toast.LENGTH_SHORT)
                        .show();

                // update longitude and latitude text
                mTvSelectOnMapPlaceLatitude.setText(
                        selectedLatLng.latitude + "," + selectedLatLng.longitude);

                // Resume listening to map movements
                mapView.removeMapListener(mapListener);
                mapView.addMapListener(mapListener);
            });
        });
    }

    @Override
    public void init() {
        applyMode(mRootView);
        AppUtil.setupToolbar(this, getString(R.string.select_on_map));
        // The flag arrives as "isFromFindRoute" and ResultDispatchTask sends it back under the
        // same name.
        fromFindRoute = getIntent().getBooleanExtra("isFromFindRoute", false);
        mTvSelectOnMapPlaceName.setSelected(true);
        // May be null; selectedLatLng then keeps its current value and the first lookup uses it.
        Location location = getBestLocation();
        if (location != null) {
            selectedLatLng = new LatLng(location.getLatitude(), location.getLongitude());
        }

        // Initial query to fetch address at center of map
        fetchAddressAtCenter();
    }

    @OnClick({R.id.btn_select_on_map_select, R.id.iv_select_on_map_locate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // pick button
            case R.id.btn_select_on_map_select:
                // The bean gets its display name later, in ResultDispatchTask, once the lookup has
                // finished.
                Intent intent = new Intent("SEARCH_RESULT_FINISH_BROADCAST");
                AddressResultBean bean = new AddressResultBean();
                bean.setLat(selectedLatLng.latitude);
                bean.setLon(selectedLatLng.longitude);

                // look up the address for the position off the main thread
                executor.execute(new AddressLookupTask((SelectOnMapActivity) this, bean, intent));
                break;

            // locate button
            case R.id.iv_select_on_map_locate:
                // The fetch uses whatever selectedLatLng holds when it runs.
                centerOnLocation();
                fetchAddressAtCenter();
                break;
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_select_on_map;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (loadingDialog3 != null) loadingDialog3.cancel();
        // Stops a pending delayedCheck from firing after destroy; the second call drops any other
        // queued callbacks and messages.
        handler2.removeCallbacks(delayedCheck);
        handler2.removeCallbacksAndMessages(null);
        // shutdown rejects new tasks but lets queued ones finish.
        executor.shutdown();
    }
}

/*
 * Shows the device's speed from successive GPS fixes and the number of satellites used in the
 * current fix. onCreate wires a LocationTracker2 to the location service, with this activity as
 * its callback, and asks for fine location. startTracking runs when permission is granted or after
 * returning from the GPS settings; it requests GPS updates and registers a GnssStatus callback at
 * most once. Each fix reaches onLocationUpdated, which computes the speed against previousLocation
 * and posts a fresh update request. onDestroy removes the pending posts, the location updates and
 * the GNSS callback.
 */
package com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.location.GnssStatus;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.Actions;
import com.LoadingDialog2;
import com.LocationPermissionConsumer;
import com.LocationTracker2;
import com.PermissionHelper2;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.R;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.base.BaseActivity;

/**
 * Speedometer. Asks for fine location (LocationPermissionConsumer), follows the GPS fixes through
 * LocationTracker2 and shows the speed between the last two fixes, plus the number of satellites
 * used in the fix.
 */
public class VeloMeterActivity extends BaseActivity implements LocationTracker2.TrackerCallback, View.OnClickListener {
    public PermissionHelper2 permissionHelper;
    public LoadingDialog2 permissionDialog;
    public LocationTracker2 locationTracker;
    /**
     * Null until the first fix, so the first fix shows no speed; from then on it holds the fix
     * before the newest one.
     */
    public Location previousLocation;
    public Handler handler;
    public TextView tvSpeed;
    public TextView tvGpsStatus;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_velo_meter);
        applyMode(findViewById(R.id.ll_velo_meter));
        tvSpeed = findViewById(R.id.tv_speed);
        tvGpsStatus = findViewById(R.id.tv_gps_status);
        // The display reads 0 km/h until two fixes with different times exist.
        tvSpeed.setText(getString(R.string.speed_kmh, 0));
        findViewById(R.id.iv_back).setOnClickListener(this);
        // Main-looper handler, so the repeated update requests are made on the UI thread.
        handler = new Handler(Looper.getMainLooper());

        locationTracker = new LocationTracker2();
        // The tracker's fields are set directly; callback is how its fixes reach
        // onLocationUpdated.
        locationTracker.locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        locationTracker.callback = this;

        // A permission already held is reported at once; a denial shows the permission dialog.
        MainActivity.PermissionGrantedCallback callback = new MainActivity.PermissionGrantedCallback() {
            @Override
            public void onGranted() {
                startTracking();
            }
        };
        subscriptions.add(permissionChecker.request(Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(new LocationPermissionConsumer(this, callback), Actions.errorConsumer, Actions.emptyAction, Actions.emptyConsumer));
    }

    @Override
    public int getMode() {
        return 0;
    }

    /**
     * With GPS off, the GPS dialog opens the settings (request code 560) and tracking starts on
     * return.
     */
    @SuppressLint("MissingPermission")
    public void startTracking() {
        // With GPS off this returns before any registration; the settings round trip re-enters
        // through onActivityResult.
        if (!checkGpsEnabled()) {
            return;
        }
        requestUpdates();
        // The null check keeps a second startTracking call, after returning from settings, from
        // registering a second callback.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && locationTracker.gnssCallback == null) {
            locationTracker.gnssCallback = new GnssStatus.Callback() {
                @Override
                public void onSatelliteStatusChanged(@NonNull GnssStatus status) {
                    int usedInFix = 0;
                    // Only satellites used in the fix are counted; for example, 12 visible and 7
                    // used shows 7.
                    for (int i = 0; i < status.getSatelliteCount(); i++) {
                        if (status.usedInFix(i)) {
                            usedInFix++;
                        }
                    }
                    tvGpsStatus.setText(getString(R.string.gps_satellites_in_fix, usedInFix));
                }
            };
            locationTracker.locationManager.registerGnssStatusCallback(locationTracker.gnssCallback);
        }
    }

    @SuppressLint("MissingPermission")
    public void requestUpdates() {
        // At least 1000 ms between updates and a 0 m minimum distance, so a device standing still
        // still gets fixes.
        locationTracker.locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 0, locationTracker.locationListener);
    }

    /**
     * Speed = distance between the previous and the new fix over the time between them, in km/h.
     */
    @Override
    public void onLocationUpdated() {
        // The new fix is read from MainActivity.lastLocation, where the tracker's fix is expected,
        // not from a parameter.
        Location location = MainActivity.lastLocation;
        // Requiring a later time avoids dividing by zero seconds; for example 50 m over 2000 ms is
        // 25 m/s, times 3.6, which gives 90 km/h.
        if (previousLocation != null && location.getTime() > previousLocation.getTime()) {
            float metres = previousLocation.distanceTo(location);
            float seconds = (location.getTime() - previousLocation.getTime()) / 1000f;
            tvSpeed.setText(getString(R.string.speed_kmh, Math.round(metres / seconds * 3.6f)));
        }
        // The new fix is kept even when no speed was shown, so the next fix is measured from it.
        previousLocation = location;
        // LocationTracker2 stops its updates after each fix, so the next one is asked for again.
        handler.post(new Runnable() {
            @Override
            public void run() {
                requestUpdates();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 560 is the request code of the GPS settings screen; startTracking checks GPS again
        // before registering.
        if (requestCode == 560) {
            startTracking();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        // Pending requestUpdates posts are dropped first so none can register updates again after
        // removeUpdates.
        handler.removeCallbacksAndMessages(null);
        locationTracker.locationManager.removeUpdates(locationTracker.locationListener);
        // Unregistered under the same SDK and null check that guarded its registration.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && locationTracker.gnssCallback != null) {
            locationTracker.locationManager.unregisterGnssStatusCallback(locationTracker.gnssCallback);
        }
        super.onDestroy();
    }
}

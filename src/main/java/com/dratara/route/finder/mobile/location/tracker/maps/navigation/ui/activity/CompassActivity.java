/*
 * Compass screen that shows the heading and the address and coordinates of the current position.
 * CompassSensorListener's accelerometer and magnetometer listeners are registered only while the
 * activity is resumed. The activity also registers itself for the orientation sensor, but its own
 * sensor callbacks are empty. Position comes from the network provider: once permission is
 * granted, or when request code 560 returns, the last-known fix is passed to requestAddress, and a
 * LocationListener starts a new lookup for each later fix. Each lookup runs ReverseGeocodeSource
 * on the IO scheduler, and AddressUpdater writes the result to the views on the UI thread.
 */
package com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Actions;
import com.AddressObservable;
import com.AndroidSchedulers;
import com.BackgroundSchedulers;
import com.CompassCallback;
import com.CompassListener;
import com.CompassPermissionCallback;
import com.CompassSensorListener;
import com.CompassState;
import com.DeviceUtils;
import com.LoadingDialog2;
import com.LocationTracker2;
import com.PermissionChecker;
import com.PermissionHelper2;
import com.Subscription;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.R;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.base.BaseMapActivity;

public class CompassActivity extends BaseMapActivity implements CompassListener, View.OnClickListener, CompassCallback, SensorEventListener {
    public static final int DEFAULT_VALUE = 0;
    public CompassSensorListener compassListener;
    public Sensor rotationSensor;
    public SensorManager sensorManager2;
    public PermissionChecker permissionRequester2;
    public CompassState compassState;

    public PermissionHelper2 taskHelper;
    public LoadingDialog2 loadingDialog2;

    /**
     * Stays null until startLocationUpdates runs, which is why onActivityResult checks it.
     */
    public LocationManager locationManager5;
    public Location lastLocation;
    /**
     * Holds the most recent lookup only; it is also added to the inherited subscriptions
     * container.
     */
    public Subscription addressSubscription;

    @BindView(R.id.cl_compass)
    public ConstraintLayout mClCompass;
    @BindView(R.id.iv_back)
    public ImageView mIvBack;
    @BindView(R.id.iv_compass)
    public ImageView ivCompass;
    @BindView(R.id.rl_compass)
    public RelativeLayout rlCompass;
    @BindView(R.id.tv_bearing)
    public TextView tvOrientation;
    @BindView(R.id.tv_address)
    public TextView tvAddress;
    @BindView(R.id.tv_latitude)
    public TextView tvLatitude;
    @BindView(R.id.tv_longtitude)
    public TextView tvLongtitude;
    @BindView(R.id.iv_locate_icon)
    public ImageView ivLocateIcon;
    @BindView(R.id.ll_address)
    public LinearLayout llAddress;

    @SuppressLint("MissingPermission")
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Request code 560 re-reads the last network fix and looks up its address. resultCode is
        // not checked, so this runs whatever the outcome was. All other codes go to the base
        // class.
        if (requestCode == 560) {
            if (locationManager5 != null && locationManager5.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) { 
                lastLocation = locationManager5.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                if (lastLocation != null) {
                    requestAddress(lastLocation.getLatitude(), lastLocation.getLongitude());
                }

            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Disposes any lookup still running before starting a new one, so the field refers to at most
     * one active subscription. subscribe() takes no consumer because the views are updated by
     * AddressUpdater, not by the stream's output.
     */
    public void requestAddress(double lat, double lng) {
        if (addressSubscription != null && !addressSubscription.isDisposed()) {
            addressSubscription.dispose();
        }

        ReverseGeocodeSource addressEmitter = new ReverseGeocodeSource(this, lat, lng);
        addressSubscription = new AddressObservable<>(addressEmitter)
                .subscribeOn(BackgroundSchedulers.IO)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe();
        subscriptions.add(addressSubscription);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            onBackPressed();
        } 
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compass);
        // Must follow setContentView; it fills the @BindView fields through
        // CompassActivity_ViewBinding by searching the decor view.
        ButterKnife.bind(this, getWindow().getDecorView());
        applyMode(mClCompass);

        DeviceUtils.applyTransparentStatusBar(this);
        DeviceUtils.applyStatusBarPadding(this, findViewById(R.id.cl_compass));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(Color.BLACK);
        }

        compassState = new CompassState();
        compassListener = new CompassSensorListener(this, this, this);
        // The listener is given the compass image view.
        compassListener.arrowView = findViewById(R.id.iv_compass);

        sensorManager2 = (SensorManager) getSystemService(SENSOR_SERVICE);
        mIvBack.setOnClickListener(this);
        ivLocateIcon.setVisibility(View.GONE);
        sensorManager2 = (SensorManager) getSystemService(SENSOR_SERVICE);
        sensorManager2.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        sensorManager2.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        rotationSensor = sensorManager2.getDefaultSensor(Sensor.TYPE_ORIENTATION);

        permissionRequester2 = new PermissionChecker(this);
        // An instance of the empty PermissionCallback interface, handed to
        // CompassPermissionCallback, which handles the result of the permission request.
        CompassActivity.PermissionCallback callback = new CompassActivity.PermissionCallback() {
        };
        // With permission already held, updates start right away; otherwise they wait on the
        // permission request's outcome.
        if (permissionRequester2.hasPermission(android.Manifest.permission.ACCESS_FINE_LOCATION)) {
            startLocationUpdates();
        } else {
            permissionRequester2.requestPermission(android.Manifest.permission.ACCESS_FINE_LOCATION)
                    .subscribe(new CompassPermissionCallback(this, callback), Actions.ON_NEXT, Actions.ON_ERROR, Actions.ON_COMPLETE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Listeners are registered here and removed in onPause, so the sensors are read only while
        // the screen is in the foreground; SENSOR_DELAY_GAME sets the sampling rate.
        compassListener.sensorManager.registerListener(
                compassListener, compassListener.accelerometer,
                SensorManager.SENSOR_DELAY_GAME);
        compassListener.sensorManager.registerListener(
                compassListener, compassListener.magnetometer,
                SensorManager.SENSOR_DELAY_GAME);
        sensorManager2.registerListener(this, rotationSensor, SensorManager.SENSOR_DELAY_GAME);
    }

    @Override
    public void onPause() {
        super.onPause();
        compassListener.sensorManager.unregisterListener(compassListener);
        sensorManager2.unregisterListener(this);
    }

 
    @Override
    public int getMode() {
        return 0;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {

    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        compassListener.sensorManager.unregisterListener(compassListener);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the dialog if one was created, so it does not outlive the activity window.
        if (loadingDialog2 != null) {
            loadingDialog2.cancel();
        }

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

    }

    @Override
    @SuppressLint("MissingPermission")
    public void startLocationUpdates() {
        locationManager5 = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

        if (locationManager5 != null && locationManager5.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            lastLocation = getBestLocation();
            if (lastLocation != null) {
                requestAddress(lastLocation.getLatitude(), lastLocation.getLongitude());
            }

            String provider = LocationTracker2.getBestProvider(locationManager5);

            if (provider == null) return;

            if (locationUpdateListener != null) {
                locationManager5.removeUpdates(locationUpdateListener);
            }
            locationUpdateListener = new LocationListener() {
                @Override
                public void onLocationChanged(@NonNull Location location) {
                    lastLocation = location;
                    if (location != null) {
                        requestAddress(lastLocation.getLatitude(), lastLocation.getLongitude());
                    }

                }

                @Override
                public void onStatusChanged(String provider, int status, Bundle extras) {
                }

                @Override
                public void onProviderEnabled(String provider) {
                }

                @Override
                public void onProviderDisabled(String provider) {
                }
            };
            // Updates arrive with a minimum interval of 30000 ms (30 s) and a minimum distance of
            // 200 m.
            locationManager5.requestLocationUpdates(provider, 30000, 200, locationUpdateListener);
        } else {
            showEnableGpsDialog(this);
        }
    }

    @Override
    public void onGpsEnabled() {
        startLocationUpdates();
        startLocationUpdates();
    }

    public interface PermissionCallback {
    }
}

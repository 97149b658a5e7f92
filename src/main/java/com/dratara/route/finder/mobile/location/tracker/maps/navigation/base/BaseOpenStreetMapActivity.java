/*
 * Provides a base activity for osmdroid map screens. At creation it loads the shared map
 * configuration on a background thread, keeps a current-location marker on the map, and rotates
 * that marker from orientation-sensor readings registered in onResume and removed in onPause. The
 * location comes from the most accurate last-known fix among enabled providers, falling back to
 * MainActivity.lastLocation, and showMyLocation turns it into a marker and can recenter the map. A
 * receiver registered in onCreate and unregistered in onDestroy switches tile sources when a
 * map-type broadcast arrives. Subclasses supply the layout and may override setupViews and init,
 * which run before the handler and sensor manager exist.
 */
package com.dratara.route.finder.mobile.location.tracker.maps.navigation.base;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.ListenerFactory;
import com.PermissionHelper;
import com.OnlineTileSources;
import com.BooleanEmitter;
import com.TaskEmitter;
import com.UiSchedulers;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.R;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.activity.MainActivity;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.activity.OSMFindAddressActivity;
import com.LocationMarker;
import com.ConsumerPairSubscriber;
import com.LoadingDialog;
import com.MapTileSources;
import com.Analytics;
import org.osmdroid.api.IMapController;
import com.ErrorConsumer;
import com.AppUtil;
import com.MapConfigHolder;
import com.DelayedPermissionTask;
import com.LocationHelper;
import com.BackgroundSchedulers;
import com.Config;
import com.MapConfigBase;
import com.MapConstants;
import com.CoordinateConverter;
import com.AddressObservable;
import com.LatLonPoint;
import com.MapConfigHolder.ConfigHolder;
import com.Actions;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import org.osmdroid.views.MapView;

public abstract class BaseOpenStreetMapActivity extends BaseActivity implements ActivityCompat.OnRequestPermissionsResultCallback {
    /**
     * Created in onCreate and recreated on demand by showProgress. It is dismissed by
     * dismissProgress, by showMyLocation when no location is found, and in onDestroy.
     */
    public LoadingDialog loadingDialog;
    /**
     * Last point computed by showMyLocation; it is null when no location was available at that
     * call.
     */
    public LatLonPoint currentGeoPoint;
    /**
     * Marker currently on the map. showMyLocation removes and replaces it on each successful call,
     * and the orientation listener rotates whichever marker is stored here.
     */
    public LocationMarker locationOverlay;
    /**
     * When true, showMyLocation also zooms to level 15 and centers the map on the new point.
     */
    public boolean followMyLocation = true;

    public MapTypeReceiver mapTypeReceiver;

    /**
     * Starts at 1 and changes only in OSMFindAddressActivity, where it records the last applied
     * map type so that the style-change event is logged once per real change.
     */
    public int lastMapType = 1;
    public Handler handler;
    /**
     * Holds the task most recently posted by postDelayedPermissionTask.
     */
    public Runnable pendingTask;
    public LocationManager locationManager;

    /**
     * Not assigned in this class; showMyLocation reads it to zoom and center only when
     * followMyLocation is true.
     */
    public IMapController mapController;

    /**
     * Not assigned in this class; showMyLocation and MapTypeReceiver both skip their map work
     * while it is null.
     */
    public MapView mapView;

    /**
     * Obtained in onCreate; onResume and onPause dereference it, so they rely on onCreate having
     * run first, as the activity lifecycle ensures.
     */
    public SensorManager sensorManager;
    public final SensorEventListener orientationListener = new SensorEventListener() {
        @Override // android.hardware.SensorEventListener
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }

        @Override // android.hardware.SensorEventListener
        public void onSensorChanged(SensorEvent sensorEvent) {
            // 3 is the orientation sensor type
            if (sensorEvent.sensor.getType() == Sensor.TYPE_ORIENTATION) {
                // values[0] is the azimuth in degrees, and the marker is turned the opposite way:
                // an azimuth of 90 gives a rotation of 270.
                float f = sensorEvent.values[0];
                LocationMarker myLocationOverlay = BaseOpenStreetMapActivity.this.locationOverlay;
                // The sensor can report before showMyLocation has created a marker, so a null
                // marker is skipped.
                if (myLocationOverlay != null) {
                    myLocationOverlay.setRotation(360.0f - f);
                }
            }
        }
    };

    /**
     * Handles the map-type broadcast registered in onCreate and applies the chosen tile source to
     * mapView.
     */
    public class MapTypeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {

            // The value goes into the shared static MapConstants.mapType even when mapView is
            // null; a missing extra gives 0.
            MapConstants.mapType = intent.getIntExtra("map_type", 0);
            MapView mapView = BaseOpenStreetMapActivity.this.mapView;

            if (mapView != null) {
                // Only the find-address screen logs style changes. Comparing with lastMapType
                // stops a repeated type from logging twice: types 1 then 2 log once, and a second
                // 2 logs nothing.
                if (BaseOpenStreetMapActivity.this instanceof OSMFindAddressActivity) {

                    int i = lastMapType;
                    int i2 = MapConstants.mapType;

                    if (i != i2) {
                        Analytics.logEvent("find_address_page_click", "change_map_style_done");
                        lastMapType = i2;
                    }
                }

                // Types 1, 2 and 3 select the three tile sources; any other value, including the
                // default 0, leaves the current source in place.
                switch (MapConstants.mapType) {
                    case 1:
                        mapView.setTileSource(MapTileSources.PRIMARY);

                        break;
                    case 2:
                        mapView.setTileSource(OnlineTileSources.SECONDARY);

                        break;
                    case 3:
                        mapView.setTileSource(OnlineTileSources.TERTIARY);

                        break;
                }
            }
        }
    }

    /**
     * Returns at most one address for the point. The list is empty when there is no network, when
     * no geocoder is present on the device, or when the lookup throws.
     */
    public List<Address> geocodeLocation(double latitude, double longitude) {
        List<Address> addressList = new ArrayList();
        if (!AppUtil.isNetworkAvailable(this)) {
            return addressList;
        }
        Geocoder geocoder = new Geocoder(this, Locale.getDefault());


        try {

            if (Geocoder.isPresent()) {
                addressList = geocoder.getFromLocation(latitude, longitude, 1);
            }

        } catch (Exception e) {
            e.printStackTrace();
            e.getMessage();
        }

        return addressList;
    }

    /**
     * Returns the first address line of the first result, or an empty string for a null or empty
     * list.
     */
    public String getFirstAddressLine(List<Address> addressList) {
        if (addressList != null && addressList.size() > 0) {

            Address address = addressList.get(0);
            return address.getAddressLine(0);
        }

        return "";
    }

    /**
     * Builds a short label from the first result's thoroughfare and feature name, or returns an
     * empty string when the list is null or empty.
     */
    public String formatAddress(List<Address> addressList) {

        String addressTxt = "";
        if (addressList != null && addressList.size() > 0) {
            Address address = addressList.get(0);

            String streetNum = address.getThoroughfare();

            String streetName = address.getFeatureName();

            // Equal values are written once. TextUtils.equals treats two nulls as equal, so when
            // both are missing the result is an empty string.
            if (TextUtils.equals(streetNum, streetName)) {
                addressTxt = TextUtils.isEmpty(streetName) ? "" : streetName;

            } else {

                // Different values are joined with no separator: thoroughfare "Main St" and
                // feature name "12" give "Main St12". A null or empty part adds nothing.
                addressTxt = (TextUtils.isEmpty(streetNum) ? "" : streetNum) +
                        (TextUtils.isEmpty(streetName) ? "" : streetName);
            }
        }

        return addressTxt;
    }



    /**
     * Looks up the point and formats the first result the same way as formatAddress. It returns an
     * empty string when offline, when nothing is found, or when the lookup throws.
     */
    @NonNull
    public String reverseGeocode(double latitude, double longitude) {
        String addressLine = "";
        if (!AppUtil.isNetworkAvailable(this)) {
            return "";
        }
        Geocoder geocoder = new Geocoder(this, Locale.getDefault());


        try {
            List<Address> addressList = new ArrayList<>();
            if (Geocoder.isPresent()) {
                addressList = geocoder.getFromLocation(latitude, longitude, 1);
            }
            if (addressList != null && addressList.size() > 0) {
                Address address = addressList.get(0);
                String.valueOf(address.getAddressLine(0));

                String streetNum = address.getThoroughfare();

                String streetName = address.getFeatureName();

                if (TextUtils.equals(streetNum, streetName)) {
                    addressLine = TextUtils.isEmpty(streetName) ? "" : streetName;

                } else {

                    addressLine = (TextUtils.isEmpty(streetNum) ? "" : streetNum) +
                            (TextUtils.isEmpty(streetName) ? "" : streetName);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            e.getMessage();
        }

        return addressLine;
    }



    /**
     * Recomputes the current point and rebuilds the location marker on the map. When no point is
     * available, it instead closes the progress dialog and shows a failure toast.
     */
    public void showMyLocation() {

        LatLonPoint currentGeoPoint = getCurrentGeoPoint();

        this.currentGeoPoint = currentGeoPoint;

        if (currentGeoPoint != null) {


            try {
                MapView mapView = this.mapView;

                if (mapView != null) {
                    LocationMarker currentLocationOverlay = this.locationOverlay;
                    if (currentLocationOverlay != null) {
                        // The previous marker is removed first, so repeated calls leave a single
                        // location marker on the map.
                        currentLocationOverlay.removeFrom(mapView);
                    }
                    if (this.mapView == null || this.currentGeoPoint == null) {
                        return;
                    }
                    LocationMarker currentLocationOverlay2 = new LocationMarker(this.mapView);
                    this.locationOverlay = currentLocationOverlay2;
                    currentLocationOverlay2.setPosition(this.currentGeoPoint);

                    LocationMarker myLocationOverlay = this.locationOverlay;
                    // Anchor (0.5, 1.0) places the bottom center of the icon on the point.
                    myLocationOverlay.setAnchor(0.5f, 1.0f);

                    Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_common_current);
                    BitmapDrawable currentLocationIcon = new BitmapDrawable(bitmap);
                    this.locationOverlay.setIcon(currentLocationIcon);

                    this.mapView.getOverlays().add(this.locationOverlay);
                    if (this.followMyLocation) {

                        IMapController controller = this.mapController;

                        // The controller must already be set when followMyLocation is true. Any
                        // exception in this block is caught below and only printed.
                        controller.setZoom(15);

                        IMapController mapController = this.mapController;


                        LatLonPoint fixedDefaultLocation = this.currentGeoPoint;

                        mapController.setCenter(fixedDefaultLocation);
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }


        } else {
            // The progress dialog is closed before the toast so that it does not stay on screen
            // after a failed lookup.
            dismissProgress();

            Toast.makeText(this.activity, getString(R.string.failed_to_locate), Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Layout resource passed to setContentView at the start of onCreate.
     */
    public abstract int getLayoutResId();

    /**
     * Hook called from onCreate after the views are bound and the config load has started, and
     * before init.
     */
    public void setupViews() {
    }

    /**
     * Hook called right after setupViews; handler and sensorManager are still null at that point.
     */
    public void init() {
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResId());


        // Must follow setContentView so that the annotated views already exist in the decor view
        // when they are bound.
        ButterKnife.bind(this, getWindow().getDecorView());

        this.locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

        // Points the shared map configuration's base and tile-cache directories at one storage
        // folder and loads settings from the private "data" preferences. It then signals success,
        // or passes any exception to onError.
        TaskEmitter task = new TaskEmitter<Object>() {
            @Override
            public void subscribe(BooleanEmitter<Object> subscriber) {
                try {
                    ((Config) MapConfigHolder.getInstance()).baseDirectory = LocationHelper.getOsmdroidStorageDir();
                    ((Config) MapConfigHolder.getInstance()).tileCacheDirectory = LocationHelper.getOsmdroidStorageDir();

                    MapConfigBase provider = MapConfigHolder.getInstance();
                    Activity activity = BaseOpenStreetMapActivity.this.activity;
                    SharedPreferences sharedPreferences = getSharedPreferences("data", Context.MODE_PRIVATE);

                    ((Config) provider).load(activity, sharedPreferences);

                    ((AddressObservable.Emitter) subscriber).onSuccess("success");
                } catch (Exception e) {
                    ((AddressObservable.Emitter) subscriber).onError(e);
                }
            }
        };

        // The load runs on the IO scheduler and its result is delivered on the main thread to
        // fixed success and error actions. The subscriber is kept in the inherited subscriptions
        // collection.
        ListenerFactory listener = new AddressObservable<>(task).subscribeOn(BackgroundSchedulers.IO).observeOn(UiSchedulers.main());
        ErrorConsumer e = Actions.ON_SUCCESS;
        ErrorConsumer t = Actions.ON_ERROR;
        ConsumerPairSubscriber pair = new ConsumerPairSubscriber(e, t);
        listener.subscribe(pair);
        subscriptions.add(pair);

        LoadingDialog dialog = new LoadingDialog(this);
        this.loadingDialog = dialog;

        setupViews();
        init();

        // Created after init, so subclasses cannot post through it from their setup hooks.
        this.handler = new Handler();

        SensorManager sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        this.sensorManager = sensorManager;

        MapTypeReceiver receiver = new MapTypeReceiver();
        this.mapTypeReceiver = receiver;

        // Registered as not exported, so only broadcasts sent from within the app reach it;
        // onDestroy unregisters it.
        registerReceiver(receiver, new IntentFilter("map_type_broadcast"), Context.RECEIVER_NOT_EXPORTED);
    }





    /**
     * Creates the dialog if needed and shows it only when it is not already showing, so repeated
     * calls do not stack dialogs.
     */
    public void showProgress() {

        if (this.loadingDialog == null) {
            this.loadingDialog = new LoadingDialog(this);
        }

        if (!this.loadingDialog.isShowing()) {
            this.loadingDialog.show();
        }
    }

    /**
     * Skips dismissal once the activity is destroyed or when no dialog is showing.
     */
    public void dismissProgress() {

        if (!isDestroyed() && this.loadingDialog != null && this.loadingDialog.isShowing()) {
            this.loadingDialog.dismiss();
        }
    }




    @Override
    public void onDestroy() {
        if (this.loadingDialog != null && this.loadingDialog.isShowing()) {
            this.loadingDialog.dismiss();
        }
        super.onDestroy();

        // make sure the shared holder instance exists
        ConfigHolder holder;
        synchronized (ConfigHolder.class) {
            if (ConfigHolder.instance == null) {
                ConfigHolder.instance = new ConfigHolder();
            }
            holder = ConfigHolder.instance;
        }
        Objects.requireNonNull(holder);
        // Pairs with the registration at the end of onCreate.
        unregisterReceiver(this.mapTypeReceiver);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops orientation updates while the activity is paused; onResume registers them again.
        this.sensorManager.unregisterListener(this.orientationListener);
    }

    @Override
    public void onResume() {
        super.onResume();
        SensorManager sensorManager = this.sensorManager;
        // Uses the normal sensor rate, then checks the GPS state each time the screen returns to
        // the foreground.
        sensorManager.registerListener(this.orientationListener, sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION), SensorManager.SENSOR_DELAY_NORMAL);
        checkGpsEnabled();
    }


    /**
     * When the permission check fails, shows the progress dialog and schedules a
     * DelayedPermissionTask to run after 2000 ms (2 seconds). It needs handler, so it must be
     * called after onCreate.
     */
    public void postDelayedPermissionTask(Activity activity, String firstText, String secondText, String thirdText) {

        if (!PermissionHelper.checkPermissions(this, new PermissionHelper.PermissionCallback() {


        })) {

            showProgress();

            this.pendingTask = new DelayedPermissionTask(this, activity, firstText, secondText, thirdText);

            this.handler.postDelayed(this.pendingTask, 2000L);
        }
    }


    @Override
    public Location getBestLocation() {
        if (this.locationManager == null) {
            return null;
        }
        // Only enabled providers are considered. The fix with the smallest accuracy radius wins,
        // so 5 m beats 30 m, and on a tie the earlier provider is kept.
        List<String> providers = this.locationManager.getProviders(true);
        Location bestLocation = null;
        for (String str : providers) {

            // Without fine or coarse permission, the provider is skipped and a toast is shown,
            // once for each enabled provider.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this.activity, R.string.permission_setting, Toast.LENGTH_SHORT).show();
                continue;
            }
            Location lastKnownLocation = this.locationManager.getLastKnownLocation(str);
            if (lastKnownLocation != null && (bestLocation == null || lastKnownLocation.getAccuracy() < bestLocation.getAccuracy())) {
                bestLocation = lastKnownLocation;
            }
        }

        if (bestLocation != null) {
            // The chosen fix is changed in place: its latitude and longitude become elements 0 and
            // 1 of the converter's result.
            double[] converted = CoordinateConverter.convert(bestLocation.getLatitude(), bestLocation.getLongitude());
            bestLocation.setLatitude(converted[0]);
            bestLocation.setLongitude(converted[1]);
        }
        return bestLocation;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public int getMode() {
        return 2;
    }

    /**
     * Prefers getBestLocation and falls back to the static MainActivity.lastLocation; returns null
     * when neither has a fix.
     */
    public LatLonPoint getCurrentGeoPoint() {

        Location bestLocation = getBestLocation();
        LatLonPoint geoPoint = null;


        if (bestLocation != null) {
            geoPoint = new LatLonPoint(
                    bestLocation.getLatitude(),
                    bestLocation.getLongitude()
            );
        }



        if (geoPoint == null) {
            Location lastLocation = MainActivity.lastLocation;
            if (lastLocation != null) {
                geoPoint = new LatLonPoint(lastLocation.getLatitude(), MainActivity.lastLocation.getLongitude());
            }
        }
        return geoPoint;
    }
}

/*
 * Base screen for map activities: it hosts a map, keeps one marker at the device's position turned
 * by the compass, and can hand directions to the Google Maps app after a short loading delay.
 * onCreate gets the sensor and location services, the handler and the receivers. onMapReady sets
 * up the map, centers it on the best last-known fix and calls startLocationUpdates, which
 * registers a listener that redraws the marker on each fix. onResume and onPause register and
 * unregister the orientation listener and the map-type receiver, and onPause also cancels any
 * pending jump to Google Maps. Positions come from getBestLocation, which picks the most accurate
 * last-known fix and passes it through CoordinateConverter.
 */
package com.dratara.route.finder.mobile.location.tracker.maps.navigation.base;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.provider.Settings;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.AppUtil;
import com.AppUtils;
import com.ConnectionResult;
import com.CoordinateConverter;
import com.LoadingDialog;
import com.LoadingDialog2;
import com.LocationHelper;
import com.LocationTracker2;
import com.MapConstants;
import com.MapException;
import com.MapInstance;
import com.MapMarker;
import com.MapReadyCallback;
import com.MarkerOptions;
import com.PermissionHelper2;
import com.PlacesClient;
import com.Places;
import com.PlayServicesAvailability;
import com.UiSettings;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.R;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.activity.MainActivity;

import java.util.List;
import java.util.Objects;

public class BaseMapActivity extends BaseActivity implements MapReadyCallback, ActivityCompat.OnRequestPermissionsResultCallback, PlacesClient.ConnectionCallbacks, PlacesClient.OnConnectionFailedListener {
    public static final int defaultCode = 0;
    /**
     * Last position from getCurrentLatLng; null when no enabled provider has a fix or location
     * permission is missing.
     */
    public LatLng currentLatLng;
    /**
     * Null until onMapReady runs, which is why every drawing path checks it before adding markers
     * or moving the camera.
     */
    public MapInstance googleMap;
    public BroadcastReceiver mapTypeReceiver;
    public Handler handler;
    /**
     * The delayed task posted by showLoadingThenOpenMaps, kept so cancelPendingNavigation can
     * remove it; a second call before it fires replaces this reference with the newer task.
     */
    public Runnable pendingNavigation;
    public BroadcastReceiver cancelJumpReceiver;
    public LoadingDialog loadingDialog;
    public LocationManager locationManager2;
    /**
     * The single current-position marker; every redraw removes it before adding a new one, so at
     * most one is left on the map by these paths.
     */
    public MapMarker locationMarker;
    public SupportMapFragment mapFragment;
    public String mapsParam;
    public PermissionHelper2 locationHelper;
    public SensorManager sensorManager;
    public PlacesClient googleApiClient;
    /**
     * Gates the toast hints shown when location permission is missing in startLocationUpdates and
     * requestLocationPermission2.
     */
    public boolean permissionHintShown = true;
    /**
     * Listener registered by the latest startLocationUpdates call; removed on the next call and in
     * onDestroy.
     */
    public LocationListener locationUpdateListener;
    /** This screen, as the Context its subclasses and their listeners use. */
    public Context context;
    // Rotates the location marker to follow the device heading
    public SensorEventListener sensorListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            // Only orientation events are used; for this sensor values[0] is the azimuth in
            // degrees, which becomes the marker's rotation.
            if (event.sensor.getType() != Sensor.TYPE_ORIENTATION) {
                return;
            }
            float degree = event.values[0];
            if (BaseMapActivity.this.locationMarker != null) {
                BaseMapActivity.this.locationMarker.setRotation(degree);
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    };
    /**
     * Builds a directions URL from origin, destination and mapsParam. When the Google Maps app is
     * installed, a VIEW intent restricted to that package opens it directly; otherwise the package
     * name goes to AppUtil.openUrlOrBrowser and an install hint is shown. Any exception becomes a
     * failure toast instead of a crash.
     */
    public final void openInGoogleMaps(Context context, String origin, String destination) {
        try {
            String mapsUrl = AppUtil.buildDirectionsUrl(origin, destination, mapsParam);
            Uri mapsUri = Uri.parse(mapsUrl);
            String googleMapsPackage = "com.google.android.apps.maps";
            if (AppUtil.isAppInstalled(context, googleMapsPackage)) {
                Intent intent = new Intent(Intent.ACTION_VIEW, mapsUri);
                intent.setPackage("com.google.android.apps.maps");
                startActivity(intent);
            } else {
                AppUtil.openUrlOrBrowser(BaseMapActivity.this.activity, "com.google.android.apps.maps");
                Toast.makeText(BaseMapActivity.this.activity, R.string.please_install_google_map, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            Toast.makeText(context, R.string.failed_to_open_google_maps, Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }
    /**
     * Creates the loading dialog on first use and reuses it, then posts a task that fires 2000 ms
     * later to dismiss the dialog and call openInGoogleMaps. handler is created in onCreate, so
     * this must not run before onCreate.
     */
    public void showLoadingThenOpenMaps(final Context context, final String origin, final String destination, String label) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this, R.string.loading);
        }
        loadingDialog.show();

        pendingNavigation = new Runnable() {
            @Override
            public void run() {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                openInGoogleMaps(context, origin, destination);
            }
        };
        handler.postDelayed(pendingNavigation, 2000);
    }

    /**
     * Called from onPause and CancelJumpReceiver; both steps check for null first, so it does
     * nothing when no dialog or task exists.
     */
    public void cancelPendingNavigation() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        if (pendingNavigation != null) {
            handler.removeCallbacks(pendingNavigation);
        }
    }

    /**
     * Static variant that works from any Context and needs no activity fields. Smaller accuracy
     * means a better fix: with GPS at 20 m and network at 50 m, GPS wins. Returns null when
     * neither location permission is granted or no provider has a fix.
     */
    public static Location getBestLocation(Context context) {
        Location bestLocation = null;
        float bestAccuracy = Float.MAX_VALUE;
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // The enabled-provider list is read before the permission check; getLastKnownLocation is
        // only called once a permission is confirmed.
        List<String> providers = locationManager.getProviders(true);
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            for (String provider : providers) {
                Location location = locationManager.getLastKnownLocation(provider);
                if (location != null && (bestLocation == null || location.getAccuracy() < bestAccuracy)) {
                    bestLocation = location;
                    bestAccuracy = location.getAccuracy();
                }
            }
            if (bestLocation != null) {
                // The converter's output replaces the coordinates on the returned Location itself,
                // so callers get converted values, not raw ones.
                double[] points = CoordinateConverter.convert(bestLocation.getLatitude(), bestLocation.getLongitude());
                bestLocation.setLatitude(points[0]);
                bestLocation.setLongitude(points[1]);
            }
            return bestLocation;
        }
        return null;
    }

    /**
     * Redraws the marker at zoom 15 when a fix exists; with no fix it falls to
     * showLocationSettingsDialog, which only shows something if the network provider is off.
     */
    public final void moveToCurrentLocation() {

        this.currentLatLng = getCurrentLatLng();
        if (currentLatLng != null) {

            if (locationMarker != null) {
                // The old marker is removed before the Play Services check, so if that check fails
                // the map is left with no position marker and only the toast.
                locationMarker.remove();
            }

            int resultCode = PlayServicesAvailability.checkAvailability(this);
            if (resultCode == ConnectionResult.SUCCESS) {
                if (googleMap != null && currentLatLng != null) {
                    final MarkerOptions options = new MarkerOptions();
                    options.position(currentLatLng);
                    options.anchorU = 0.5f;
                    options.anchorV = 0.5f;
                    options.icon = AppUtils.resourceToDescriptor(R.drawable.ic_common_current);
                    locationMarker = googleMap.addMarker(options);
                    googleMap.moveCamera(AppUtils.newLatLngZoom(currentLatLng, 15));
                }

            } else {
                Toast.makeText(activity, R.string.no_google_player_service, Toast.LENGTH_SHORT).show();
            }
        } else {
            showLocationSettingsDialog(locationManager2);
        }
    }

    @Override
    public int getMode() {
        return 2;
    }

    /**
     * Every subclass other than MainActivity reports itself as an offline map page.
     */
    @Override
    public boolean isOfflineMapPage() {
        return !(this instanceof MainActivity);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

    @Override
    @SuppressLint("MissingPermission")
    public void onMapReady(MapInstance aGoogleMap) {

    this.googleMap = aGoogleMap;
        // The built-in my-location layer and button are turned off because this class draws its
        // own rotating marker.
        aGoogleMap.setMyLocationEnabled(false);
        UiSettings uiSettings = this.googleMap.getUiSettings();
        Objects.requireNonNull(uiSettings);
        try {
            uiSettings.delegate.setMyLocationButtonEnabled(false);
        } catch (RemoteException e) {
            // The checked RemoteException from the map delegate is rethrown as MapException, so a
            // failure here stops onMapReady.
            throw new MapException(e);
        }

        // MapConstants.mapType is shared static state, so a type chosen earlier through
        // MapTypeReceiver is applied to this new map.
        this.googleMap.setMapType(MapConstants.mapType);

        currentLatLng = getCurrentLatLng();
        centerCamera:
        if (currentLatLng != null && this.googleMap != null) {
            try {
                // The returned status is not used; only an exception matters, and it breaks out of
                // the labelled block so the first camera move is skipped.
                PlayServicesAvailability.checkAvailability(this);
            } catch (Exception e) {
                e.printStackTrace();
                break centerCamera;
            }
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                googleMap.setMyLocationEnabled(false);
                googleMap.moveCamera(AppUtils.newLatLngCameraUpdate(new LatLng(currentLatLng.latitude, currentLatLng.longitude)));
            }
        }

        // This second move sets zoom 13 at the same point, so it overrides the camera update
        // above.
        if (currentLatLng != null && this.googleMap != null) {
            final MarkerOptions options = new MarkerOptions();
            options.position(currentLatLng);
            options.anchorU = 0.5f;
            options.anchorV = 0.5f;
            options.icon = AppUtils.resourceToDescriptor(R.drawable.ic_common_current);
            locationMarker = googleMap.addMarker(options);
            this.googleMap.moveCamera(AppUtils.newLatLngZoom(currentLatLng, 13.0f));
        }

        // startLocationUpdates may redraw the marker and move to zoom 15 again if the network
        // provider is enabled, so the final zoom after map setup can be 15 rather than 13.
        startLocationUpdates();
    }

    @Override
    public Location getBestLocation() {
        Location bestLocation = null;
        float bestAccuracy = Float.MAX_VALUE;
        for (String provider : this.locationManager2.getProviders(true)) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(activity, R.string.permission_setting, Toast.LENGTH_SHORT).show();
                continue;
            }
            Location location = this.locationManager2.getLastKnownLocation(provider);
            if (location != null && (bestLocation == null || location.getAccuracy() < bestAccuracy)) {
                bestLocation = location;
                bestAccuracy = location.getAccuracy();
            }
        }
        if (bestLocation != null) {
            double[] points = CoordinateConverter.convert(bestLocation.getLatitude(), bestLocation.getLongitude());
            bestLocation.setLatitude(points[0]);
            bestLocation.setLongitude(points[1]);
        }
        return bestLocation;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 45152 is the request code used when showLocationSettingsDialog opens the location
        // settings. On return it only toasts if the network provider is now on; location updates
        // are not restarted here.
        if (requestCode == 45152) {
            LocationManager locationManager2 = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            if (locationManager2.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                Toast.makeText(activity, R.string.location_service_is_enabled, Toast.LENGTH_SHORT).show();
                return;
            }
            return;
        }
        // For request code 200 it reruns requestLocationPermission2 only when both fine and coarse
        // permissions are granted.
        if (requestCode == 200 && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            requestLocationPermission2();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // context and locationManager2 must be set here before any location method runs, and
        // handler before showLoadingThenOpenMaps. The receivers are built here but registered in
        // onResume.
        super.onCreate(savedInstanceState);


        sensorManager = (SensorManager) this.getSystemService(SENSOR_SERVICE);
        context = this;
        locationManager2 = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

        mapTypeReceiver = new MapTypeReceiver();
        handler = new Handler();
        cancelJumpReceiver = new BaseMapActivity.CancelJumpReceiver();
        locationHelper = new PermissionHelper2(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(cancelJumpReceiver);
        // Removes the location listener so no fixes arrive after the screen is destroyed.
        if (locationUpdateListener != null) {
            locationManager2.removeUpdates(locationUpdateListener);
        }
    }
    /**
     * Hook for subclasses, called by MapTypeReceiver after every map-type broadcast; empty here.
     */
    public void onMapTypeChanged(int mapType) {
    }

    @Override
    public void onPause() {
        // Stops compass updates and map-type broadcasts while hidden, and cancels a pending jump
        // so Google Maps is not opened after the user left this screen.
        super.onPause();
        sensorManager.unregisterListener(sensorListener);
        unregisterReceiver(mapTypeReceiver);
        cancelPendingNavigation();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The receivers only react to these exact action strings, so senders must use
        // "map_type_broadcast" and "CANCEL_JUMP_TO_MAPS_BROADCAST".
        sensorManager.registerListener(sensorListener, sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION), SensorManager.SENSOR_DELAY_NORMAL);
        registerReceiver(mapTypeReceiver, new IntentFilter("map_type_broadcast"));
        registerReceiver(cancelJumpReceiver, new IntentFilter("CANCEL_JUMP_TO_MAPS_BROADCAST"));
    }

    @Override
    public void onGpsEnabled() {
        // Restarting updates here picks up the provider that just became available.
        startLocationUpdates();
    }

    /**
     * The Places client callbacks are empty; connection outcomes do not change any state in this
     * class.
     */
    @Override
    public void onConnected(@Nullable Bundle bundle) {
    }

    @Override
    public void onConnectionSuspended(int cause) {
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
    }

    /**
     * Builds a Places client with both APIs and this activity as its callback target, then
     * connects; the result is reported to the empty callbacks below.
     */
    public void connectGoogleApi() {
        PlacesClient.Builder builder = new PlacesClient.Builder(this);
        builder.addApi(Places.GEO_DATA_API);
        builder.addApi(Places.PLACE_DETECTION_API);
        builder.addConnectionCallbacks(this);
        builder.addOnConnectionFailedListener(this);
        googleApiClient = builder.build();
        googleApiClient.connect();
    }

    public void showLocationSettingsDialog(final LocationManager locationManager) {
        // Nothing is shown while the network provider is enabled. The settings button uses request
        // code 45152, which onActivityResult handles; cancel only dismisses and toasts.
        if (!locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            try {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(getString(R.string.location_service_is_disabled));
                builder.setMessage(getString(R.string.please_turn_on_positioning_service_on_your_mobile));
                builder.setPositiveButton(getString(R.string.settings), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        if (intent.resolveActivity(BaseMapActivity.this.getPackageManager()) != null) {
                            BaseMapActivity.this.startActivityForResult(intent, 45152);
                        } else {
                            Toast.makeText(activity, R.string.jump_failed_please_turn_on_gps, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        Toast.makeText(activity, R.string.failed_to_locate, Toast.LENGTH_SHORT).show();

                    }
                });
                builder.create().show();
            } catch (Exception e) {
                // Any failure while building or showing the dialog is only printed, so the user
                // sees no message.
                e.printStackTrace();
                e.getMessage();
            }
        }
    }

    /**
     * Wraps getBestLocation into a LatLng; the coordinates are already converted there, so no
     * further conversion happens. Returns null when there is no fix.
     */
    public LatLng getCurrentLatLng() {
        double lat = 0.0d;
        double lon = 0.0d;
        LatLng centlatlng = null;
        Location location = getBestLocation();
        if (location != null) {
            lat = location.getLatitude();
            lon = location.getLongitude();
            double[] points = {lat, lon};
            centlatlng = new LatLng(points[0], points[1]);
        }
        return centlatlng;
    }

    /**
     * Returns quietly, apart from an optional toast, if neither location permission is granted.
     * Drawing and listener registration only happen when the network provider is enabled. With no
     * fix yet it still registers the listener after the failure toast, so a later fix can place
     * the marker.
     */
    public void startLocationUpdates() {
        LocationManager lm = (LocationManager) getSystemService(LOCATION_SERVICE);
        String provider = LocationManager.NETWORK_PROVIDER;

        // Runtime permission check (Android 6+)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                    checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                if(permissionHintShown)
                    Toast.makeText(activity, R.string.perm_basic_after_deny, Toast.LENGTH_SHORT).show();
                return;
            }
        }

        if (lm != null && lm.isProviderEnabled(provider)) {
            // Add current location marker
            currentLatLng = getCurrentLatLng();
            if (currentLatLng != null) {
                if (googleMap != null) {
                    if (locationMarker != null) {
                        locationMarker.remove();
                    }

                    if (googleMap != null && currentLatLng != null) {

                        final MarkerOptions locationMarkerOptions = new MarkerOptions();
                        locationMarkerOptions.position(currentLatLng);
                        locationMarkerOptions.anchorU = 0.5f;
                        locationMarkerOptions.anchorV = 0.5f;
                        locationMarkerOptions.icon = AppUtils.resourceToDescriptor(R.drawable.ic_common_current);
                        locationMarker = googleMap.addMarker(locationMarkerOptions);
                        googleMap.moveCamera(AppUtils.newLatLngZoom(currentLatLng, 15));
                    }
                }
            } else {
                Toast.makeText(activity, getString(R.string.failed_to_locate), Toast.LENGTH_SHORT).show();
            }

            // Add listener for location change
            provider = LocationTracker2.getBestProvider(lm);
            // The listener provider comes from LocationTracker2.getBestProvider and may differ
            // from the network provider checked above; with no provider, no listener is
            // registered.
            if(provider == null)
                return;

            // Updates ask for at least 1000 ms and 10 m between fixes. Each call to this method
            // replaces the listener registered by the previous call.
            if (locationUpdateListener != null) {
                lm.removeUpdates(locationUpdateListener);
            }
            lm.requestLocationUpdates(provider, 1000, 10, locationUpdateListener = new LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    // The passed location is only checked for null; the marker position comes from
                    // getCurrentLatLng, which rereads the best last-known fix over all providers.
                    // The camera does not move here, and on a null location the old marker is
                    // removed without a replacement.
                    try {
                        // Remove marker from map.
                        if (locationMarker != null) {
                            locationMarker.remove();
                        }

                            // Add marker to map if new location is not null
                            if (location != null) {
                                currentLatLng = getCurrentLatLng();
                                if (googleMap != null && currentLatLng != null) {
                                    final MarkerOptions locationMarkerOptions = new MarkerOptions();
                                    locationMarkerOptions.anchorU = 0.5f;
                                    locationMarkerOptions.anchorV = 0.5f;
                                    locationMarkerOptions.position(currentLatLng);
                                    locationMarkerOptions.icon = AppUtils.resourceToDescriptor(R.drawable.ic_common_current);
                                    locationMarker = googleMap.addMarker(locationMarkerOptions);
                                }
                            }
                    } catch (Exception e) {
                        // Exceptions are printed and swallowed so one bad update does not stop
                        // later callbacks.
                        e.printStackTrace();
                    }
                }

                @Override
                public void onProviderDisabled(String provider) {
                }

                @Override
                public void onProviderEnabled(String provider) {
                }

                @Override
                public void onStatusChanged(String provider, int status, Bundle extras) {
                }
            });
        } else {
            Toast.makeText(activity, getString(R.string.failed_to_locate), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * From Android 6 it requests both permissions through PermissionHelper2 callbacks: granted
     * moves to the current location, denied toasts, and permanently denied shows a dialog leading
     * to app settings plus a toast. Below Android 6 permissions come with install, so it moves
     * directly.
     */
    public void requestLocationPermission2() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, false, new PermissionHelper2.PermissionCallback() {
                @Override
                public void onGranted() {
                    moveToCurrentLocation();
                }

                @Override
                public void onDenied(String[] deniedPermissions) {
                    LocationHelper.showToast(activity, R.string.failed_to_locate);
                }

                @Override
                public void onPermanentlyDenied(String[] permanentlyDeniedPermissions) {
                    LocationHelper.createPermissionDialog(BaseMapActivity.this, new LoadingDialog2.Callback() {
                        @Override
                        public void onConfirm() {
                            locationHelper.openAppSettings(activity);
                        }

                        @Override
                        public void onClose() {

                        }
                    }).show();

                    LocationHelper.showToast(activity, R.string.failed_to_locate);
                }
            });


            // This check runs right after requestPermissions returns, so it can show the hint
            // while the request is still outstanding.
            if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                    checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                if(permissionHintShown)
                    Toast.makeText(activity, R.string.permission_setting, Toast.LENGTH_SHORT).show();
                return;
            }
        }else {
            // On older versions there is no runtime permission step, so it goes straight to the
            // map position.
            moveToCurrentLocation();
        }
    }

    public class MapTypeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Stores the "map_type" extra, defaulting to 0, in the shared static so maps created
            // later use it too. When a map exists it is applied now and
            // MainActivity.adRefreshPending is set; the subclass hook runs in both cases.
            MapConstants.mapType = intent.getIntExtra("map_type", 0);
            if (googleMap != null) {
                MainActivity.adRefreshPending = true;
                googleMap.setMapType(MapConstants.mapType);
            }
            onMapTypeChanged(MapConstants.mapType);
        }
    }

    public class CancelJumpReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Lets another component stop the delayed jump to Google Maps and close the loading
            // dialog by sending the cancel broadcast.
            cancelPendingNavigation();
        }
    }
}

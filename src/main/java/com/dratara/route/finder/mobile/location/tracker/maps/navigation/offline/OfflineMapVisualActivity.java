/*
 * Shows the device's position on a locally stored offline map, with its coordinates and a
 * reverse-geocoded address, and lets the user save it, copy and share it, or recenter on it.
 * onCreate loads the map files named by the shared MapManager into the MapInitializer singleton,
 * takes a first location and calls showLocation two seconds later. startLocationUpdates keeps the
 * location field current through onLocationChanged, but the map only moves when showLocation runs
 * again. showLocation centers the map, replaces the marker and starts a background geocoding job
 * whose result fills the address field on the main thread. onDestroy stops the renderer and tile
 * loader and replaces the MapInitializer singleton.
 */
package com.dratara.route.finder.mobile.location.tracker.maps.navigation.offline;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.AndroidSchedulers;
import com.google.android.gms.maps.model.LatLng;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.base.BaseActivity;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.databinding.ActivityOfflineMapVisualBinding;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.enity.PlaceBean;
import com.Subscription;
import com.DrawableLayer;
import com.MarkerLayer;
import com.ObservableAction;
import com.BannerListener;
import com.MarkerItem;
import com.AdUnitIds;
import com.Analytics;
import com.ErrorConsumer;
import com.DeviceUtils;
import com.MarkerSymbol;
import com.MapRenderer;
import com.AppUtil;
import com.GeoPoint;
import com.HostView;
import com.IoScheduler;
import com.MapEntity;
import com.MapManager;
import com.MapViewPosition;
import com.Emitter;
import com.ObservableOnSubscribe;
import com.AdIconHelper;
import com.ShareUtils;
import com.MarkerBitmap;
import com.MapInitializer;
import com.Actions;
import com.TileLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Acts as its own LocationListener, so the same instance is passed to requestLocationUpdates and
 * removeUpdates.
 */
public class OfflineMapVisualActivity extends BaseActivity implements LocationListener {

    /**
     * Stays null until startLocationUpdates passes its permission check, which is why onDestroy
     * checks it before unregistering.
     */
    public LocationManager locationManager;

    /**
     * Latest known fix, written by getBestLocation, onLocationChanged and showLocation; while it
     * is null the save and share buttons do nothing.
     */
    public Location location = null;

    /**
     * Set only by the geocoding callback, so it is null until the first lookup finishes.
     */
    public String address;

    /**
     * Built by showLocation, for example "(52.5，13.4)"; share replaces null with an empty string
     * before use.
     */
    public String coordinates;

    public ActivityOfflineMapVisualBinding binding;
    public Activity currentActivity;

    /**
     * Geocoding job started by the latest showLocation call; the previous one is disposed before a
     * new one starts.
     */
    public Subscription subscription;

    /**
     * Created lazily inside the first geocoding job, on the IO scheduler.
     */
    public Geocoder geocoder;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Kept for the anonymous listeners and the geocoding job, which need this activity as a
        // Context.
        currentActivity = this;
        super.onCreate(savedInstanceState);
        binding = ActivityOfflineMapVisualBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Analytics.logEvent("offline_map_page_display");
        DeviceUtils.applyTransparentStatusBar(this);
        AppUtil.setStatusBarDarkMode(this, true);
        binding.mapview.setClickable(true);
        MapInitializer mapInitializer = MapInitializer.getInstance();
        String mapName = MapManager.getInstance().mapName;
        mapInitializer.mapView = binding.mapview;
        // A null map name is stored as an empty string.
        mapInitializer.mapName = mapName == null ? "" : mapName;

        try {
            String graphName = MapManager.getInstance().mapName;
            // The graph directory is baseDir plus the map name and "-gh", so a name "berlin" gives
            // a folder "berlin-gh"; on failure the method returns early and no caption, location,
            // button listeners or ads are set up.
            MapInitializer.getInstance().loadMap(new File(MapManager.getInstance().baseDir.getAbsolutePath(), (graphName != null ? graphName : "") + "-gh"));
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        binding.tvCaption.setText(MapEntity.getDisplayName(this, MapManager.getInstance().regionName));


        // May be null, in which case the delayed showLocation call hides the address group.
        location = getBestLocation();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Reads the field when the runnable runs, so a fix delivered by onLocationChanged
                // during the two-second delay is the one shown.
                showLocation(location);

            }
        }, 2000);
        startLocationUpdates();
        binding.ivSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (location == null) {
                    return;
                }
                LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
                // Address may still be null here if geocoding has not finished yet.
                PlaceBean placeBean = new PlaceBean("", address, coordinates, latLng);
                AppUtil.savePlace(currentActivity, placeBean);
                Analytics.logEventWithParam("offline_map_page_click", "save");
            }
        });

        binding.ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (location == null) {
                    return;
                }
                if (coordinates == null) {
                    coordinates = "";
                }

                ClipboardManager clipboardManager = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                // The clipboard gets the coordinates text followed by a map query URL built from
                // latitude and longitude.
                ClipData clipData = ClipData.newPlainText("text", coordinates + "    https://www.google.com/maps/?q=" + location.getLatitude() + "," + location.getLongitude());
                clipboardManager.setPrimaryClip(clipData);
                // The double-click check guards only the share sheet; the clipboard copy and
                // analytics event happen on every tap.
                if (!AppUtil.isDoubleClick()) {
                    ShareUtils.shareLocation(activity, address, coordinates, new LatLng(location.getLatitude(), location.getLongitude()));
                }
                Analytics.logEventWithParam("offline_map_page_click", "share");
            }
        });
        binding.ivMyLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the newest fix from onLocationChanged, which on its own never moves the
                // map.
                showLocation(location);
                Analytics.logEventWithParam("offline_map_page_click", "my_location");
            }
        });
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        AdIconHelper.bindLocatorCard(this, binding.nativeAd.getRoot(), binding.nativeAd.iconImage, binding.nativeAd.titleText, binding.nativeAd.descriptionText, null, binding.nativeAd.downloadButton, "94GPS_offline");
        AppUtil.loadBannerIntoGroup(currentActivity, binding.banner, AdUnitIds.offlineBanner, new BannerListener(this));
    }

    @Override
    public int getMode() {
        return -1;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (locationManager != null) {
            locationManager.removeUpdates(this);
        }
        // Teardown order: stop the renderer and notify each layer under the renderer's lock, then
        // drain the tile loader's executor.
        HostView hostView = binding.mapview.d;
        MapRenderer mapRenderer = hostView.mapRenderer;
        synchronized (mapRenderer) {
            if (mapRenderer.running) {
                mapRenderer.stop();
            }
            {
                DrawableLayer[] layers = mapRenderer.layers;
                int length = layers.length;
                for (int i = 0; i < length; i++) {
                    DrawableLayer layer = layers[i];
                    layer.onLayout();
                }
            }

        }
        TileLoader tileLoader = hostView.tileLoader;
        // Waits with no practical timeout, so this call blocks until tile loads already running
        // have finished; an interrupt becomes a RuntimeException.
        tileLoader.executor.shutdown();
        try {
            tileLoader.executor.awaitTermination(Long.MAX_VALUE, TimeUnit.SECONDS);
        } catch (InterruptedException interruptedException) {
            throw new RuntimeException("Couldn't shutdown loading thread");
        }

        // Start the next screen with a fresh map helper
        MapInitializer.instance = new MapInitializer();
    }

    @Override
    public void onLocationChanged(@NonNull Location location) {
        // Only stores the fix; the map, marker and address stay as they are until showLocation is
        // called again.
        this.location = location;
    }

    @Override
    public void onProviderEnabled(@NonNull String provider) {

    }

    @Override
    public void onProviderDisabled(@NonNull String provider) {

    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    @Override
    public void onPause() {
        super.onPause();
        // Forwards the pause to the map view.
        binding.mapview.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Forwards the resume to the map view.
        binding.mapview.onResume();
    }

    @Override
    public boolean isOfflineMapPage() {
        return true;
    }

    @Override
    public void onGpsEnabled() {
        // Repeats provider selection now that GPS may be available.
        startLocationUpdates();
    }

    public final void startLocationUpdates() {
        // Returns silently when neither fine nor coarse location permission is granted, leaving
        // locationManager unchanged.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

        // Provider preference is GPS, then network, then fused, then passive. If none is enabled,
        // no updates are requested.
        String provider = null;
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            provider = LocationManager.GPS_PROVIDER;
        } else if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            provider = LocationManager.NETWORK_PROVIDER;
        } else if (locationManager.isProviderEnabled(LocationManager.FUSED_PROVIDER)) {
            provider = LocationManager.FUSED_PROVIDER;
        } else if (locationManager.isProviderEnabled(LocationManager.PASSIVE_PROVIDER)) {
            provider = LocationManager.PASSIVE_PROVIDER;
        }
        if (provider != null) {
            // Clears any earlier registration of this listener before registering for the chosen
            // provider, so repeated calls leave one registration.
            locationManager.removeUpdates(this);
            // Updates come at most every 3000 ms, with a minimum distance of 0 m.
            locationManager.requestLocationUpdates(provider, 3000, 0, this);

        }
    }


    public final void showLocation(Location lastLocation) {
        // Skips all UI work when the base class reports the activity unusable.
        if (isInvalidState()) {
            return;
        }

        if (lastLocation == null) {
            binding.groupAddress.setVisibility(View.GONE);
        } else {
            location = lastLocation;
            GeoPoint touchedGeoPoint = new GeoPoint(location.getLatitude(), location.getLongitude());
            // Points outside the loaded map's bounding box, or a map with no file info, hide the
            // address group and skip centering, marker and geocoding, though the location field is
            // still updated.
            if (MapInitializer.getInstance().mapFileInfo.fileInfo == null || !MapInitializer.getInstance().mapFileInfo.fileInfo.boundingBox.contains(touchedGeoPoint)) {
                binding.groupAddress.setVisibility(View.GONE);
                return;
            }
            // Center the map on the point at a fixed scale, facing north and without tilt
            MapInitializer mapInitializer = MapInitializer.getInstance();
            double scale = 32768;
            MapViewPosition mapPosition = mapInitializer.mapPosition;
            mapPosition.setPosition(touchedGeoPoint.getLatitude(), touchedGeoPoint.getLongitude());
            // The zoom level comes from the scale; 32768 is 2 to the 15th, so its highest set bit
            // is bit 15.
            mapPosition.zoomLevel = AppUtil.highestBitIndex((int) scale);
            mapPosition.mapSize = scale;
            // A bearing of 0 after normalization keeps north up.
            mapPosition.bearing = (float) AppUtil.normalizeLongitude(0.0F);
            mapPosition.tilt = 0.0F;
            // Animates to the new position over 300 ms.
            mapInitializer.mapView.d.animator.animateTo(300L, mapPosition);

            // Replace any previous marker with one at the current point
            MarkerLayer markerLayer = mapInitializer.primaryLayer;
            if (markerLayer != null) {
                synchronized (markerLayer) {
                    // Clearing and populating under the layer's lock leaves the layer with no
                    // items before the new marker is added.
                    markerLayer.items.clear();
                    markerLayer.populate();
                }
                Drawable drawable = ContextCompat.getDrawable(this, mapInitializer.themeResId);
                MarkerBitmap markerBitmap;
                if (drawable instanceof BitmapDrawable) {
                    markerBitmap = new MarkerBitmap(((BitmapDrawable) drawable).getBitmap());
                } else {
                    // Drawables that are not bitmaps are drawn onto a bitmap at their intrinsic
                    // size.
                    Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(bitmap);
                    drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                    drawable.draw(canvas);
                    markerBitmap = new MarkerBitmap(bitmap);
                }
                // Anchors of 0.5 put the center of the bitmap on the point.
                MarkerSymbol markerSymbol = new MarkerSymbol(markerBitmap, 0.5F, 0.5F);
                MarkerItem markerItem = new MarkerItem("", "", touchedGeoPoint);
                markerItem.marker = markerSymbol;
                synchronized (markerLayer) {
                    markerLayer.items.add(markerItem);
                    markerLayer.populate();
                }
                // Redraws the map so the new marker appears.
                mapInitializer.mapView.d.updateMap(true);
            }
            binding.groupAddress.setVisibility(View.VISIBLE);
            coordinates = "(" + location.getLatitude() + "，" + location.getLongitude() + ")";
            binding.tvLatLon.setText(coordinates);

            // Disposing the previous job and dropping it from the base subscriptions stops a
            // slower, earlier lookup from overwriting the newer address.
            if (subscription != null) {
                subscription.dispose();
                subscriptions.remove(subscription);
            }
            subscription = new ObservableAction<>(new ObservableOnSubscribe<String>() {
                @Override
                public void subscribe(Emitter<String> emitter) throws Exception {
                    if (geocoder == null) {

                        geocoder = new Geocoder(currentActivity, Locale.getDefault());
                    }

                    String addressLine = "";
                    List<Address> addresses = new ArrayList<>();
                    try {
                        // A latitude or longitude of exactly 0 skips the lookup and emits an empty
                        // string; so does a device with no geocoder, because the list stays empty.
                        if (location.getLatitude() != 0 && location.getLongitude() != 0) {
                            if (Geocoder.isPresent()) {
                                addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                            }
                            int size = addresses.size();
                            if (size > 0) {
                                addressLine = addresses.get(0).getAddressLine(0);
                            }
                        }
                    } catch (Exception exception) {
                        // Any lookup failure is printed and an empty string is emitted instead of
                        // an error.
                        exception.printStackTrace();
                    }
                    // A null address line from the result becomes an empty string, so a null is
                    // never emitted.
                    if (TextUtils.isEmpty(addressLine)) {
                        addressLine = "";
                    }
                    emitter.onNext(addressLine);
                }
            }).subscribeOn(IoScheduler.IO).observeOn(AndroidSchedulers.mainThread()).subscribe(new ErrorConsumer<String>() {
                @Override
                public void accept(String address) throws Exception {
                    // Runs on the main thread; the result is dropped if the activity has become
                    // unusable in the meantime.
                    if (isInvalidState()) {
                        return;
                    }
                    // An empty result clears the previous address text and field.
                    if (!TextUtils.isEmpty(address)) {
                        OfflineMapVisualActivity.this.address = address;
                        binding.tvAddress.setText(address);
                    } else {
                        OfflineMapVisualActivity.this.address = "";
                        binding.tvAddress.setText("");
                    }

                }
            }, Actions.ON_ERROR_MISSING, Actions.EMPTY_ACTION, Actions.EMPTY_CONSUMER);
            // Registered with the base class so the job can be removed when the next showLocation
            // call replaces it.
            subscriptions.add(subscription);

        }
    }
}

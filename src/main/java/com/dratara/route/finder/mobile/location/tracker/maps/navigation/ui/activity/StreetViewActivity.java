package com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.AppUtil;
import com.AppUtils;
import com.MapInstance;
import com.MapMarker;
import com.MarkerOptions;
import com.PermissionHelper2;
import com.PanoramaLocation;
import com.StreetPanorama;
import com.StreetViewDiscoveryRunner;
import com.StreetViewReadyListener;
import com.StreetViewReadyListener2;
import com.airbnb.lottie.LottieAnimationView;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.R;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.base.BaseActivity;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.enity.PlaceBean;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.SupportStreetViewPanoramaFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.StreetViewPanoramaCamera;

/**
 * Street view of the current place: the panorama (StreetViewReadyListener) and a mini map with a
 * marker on the panorama's place (StreetViewReadyListener2). A tap on the mini map moves the
 * panorama there, and the panorama's move brings the marker along; the marker turns with the
 * panorama's view direction.
 */
public class StreetViewActivity extends BaseActivity implements MapInstance.AdListener, MapInstance.CameraChangeListener,
        StreetPanorama.ChangeListener, StreetPanorama.CameraChangeListener, StreetPanorama.ClickListener {
    public StreetPanorama panorama;
    public MapInstance googleMap2;
    public MapMarker marker;
    // The place the panorama shows.
    public PlaceBean currentBean;
    // The hint that the panorama can be explored; played once the screen is up.
    public LottieAnimationView lavDiscovery;

    @Override
    public int getMode() {
        return 3;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_street_view);
        AppUtil.setupToolbar(this, getString(R.string.street_view));
        lavDiscovery = findViewById(R.id.lav_discovery);
        permissionRequester.request(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, false, new PermissionHelper2.PermissionCallback() {
            @Override
            public void onGranted() {
                showCurrentPlace();
            }

            @Override
            public void onDenied(String[] permissions) {
                showCurrentPlace();
            }

            @Override
            public void onPermissionDenied(String[] permissions) {
                showCurrentPlace();
            }
        });
    }

    /** Shows the panorama and the mini map at the current place; without one, says so and closes. */
    void showCurrentPlace() {
        currentBean = currentPlace();
        if (currentBean == null) {
            Toast.makeText(this, R.string.failed_to_locate, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        SupportStreetViewPanoramaFragment panoramaFragment = (SupportStreetViewPanoramaFragment) getSupportFragmentManager().findFragmentById(R.id.street_view_panorama);
        panoramaFragment.getStreetViewPanoramaAsync(new StreetViewReadyListener(this));
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.street_view_map);
        mapFragment.getMapAsync(new StreetViewReadyListener2(this));
        lavDiscovery.post(new StreetViewDiscoveryRunner(this));
    }

    /** The device's best last known position, or null without location permission or fix. */
    @Nullable
    PlaceBean currentPlace() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        Location location = getBestLocation();
        if (location == null) {
            return null;
        }
        return new PlaceBean("", getString(R.string.my_location), "", new LatLng(location.getLatitude(), location.getLongitude()));
    }

    public void loadPanorama(LatLng latLng) {
        panorama.setPosition(latLng);
    }

    /** Marks the place on the mini map and centres the mini map on it. */
    public void addMarker(LatLng latLng) {
        marker = googleMap2.addMarker(new MarkerOptions().position(latLng));
        googleMap2.moveCamera(AppUtils.newLatLngZoom(latLng, 16f));
    }

    /** A tap on the mini map moves the panorama there. */
    @Override
    public void onMapClick(LatLng point) {
        if (panorama != null) {
            loadPanorama(point);
        }
    }

    /** The mini map's own camera moves change nothing else. */
    @Override
    public void onCameraChange(CameraPosition position) {
    }

    /** The marker follows the panorama; a null location means no panorama there. */
    @Override
    public void onPanoramaChange(PanoramaLocation location) {
        if (location == null) {
            return;
        }
        currentBean = new PlaceBean("", "", "", location.position);
        if (marker != null) {
            marker.setPosition(location.position);
            googleMap2.moveCamera(AppUtils.newLatLngCameraUpdate(location.position));
        }
    }

    @Override
    public void onPanoramaCameraChange(StreetViewPanoramaCamera camera) {
        if (marker != null) {
            marker.setRotation(camera.bearing);
        }
    }

    /** Once the panorama is touched, the exploring hint is no longer needed. */
    @Override
    public void onPanoramaClick(StreetViewPanoramaCamera camera) {
        lavDiscovery.setVisibility(View.GONE);
    }
}

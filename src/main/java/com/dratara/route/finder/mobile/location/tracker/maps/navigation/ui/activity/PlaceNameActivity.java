/*
 * Shows one place passed in as JSON under "passString". Its name and address appear on a card, and
 * the map is centred on it with a marker. onCreate parses the PlaceBean, asks for the map and
 * fills the views; onMapReady then uses the same placeBean to position the camera and add the
 * marker. Taps open directions to the place, copy its details, request location permission, or
 * open the map-type dialog. startLocationUpdates sets currentLatLng only when location permission
 * is held and the network provider is enabled, and directions refuse with a toast while
 * currentLatLng is null.
 */
package com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.SensorManager;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.AppUtil;
import com.AppUtils;
import com.CoordinateConverter;
import com.MapConstants;
import com.MapInstance;
import com.MapMarker;
import com.MarkerSpec;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.gson.Gson;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.R;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.base.BaseMapActivity;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.enity.PlaceBean;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.dialog.CustomDialogFragment;

public class PlaceNameActivity extends BaseMapActivity {
    @BindView(R.id.tv_address)
    public TextView mAddress;
    @BindView(R.id.tv_name)
    public TextView mName;
    @BindView(R.id.iv_route_locate)
    public ImageView mLocate;
    @BindView(R.id.rl_go_to_address)
    public RelativeLayout mGoToAddress;
    @BindView(R.id.layout)
    public RelativeLayout mLayout;
    @BindView(R.id.rl_cue)
    public RelativeLayout mCue;
    @BindView(R.id.rl_pick_place)
    public RelativeLayout mTvPickPlace;
    @BindView(R.id.iv_copy)
    public ImageView mShare;
    @BindView(R.id.iv_route_map_type)
    public ImageView mIvRouteMapType;

    public String placeName;
    public String placeAddress;
    /**
     * Null when the intent lacks "passString". The map and copy paths check for that case.
     */
    public PlaceBean placeBean;

    @Override
    @SuppressLint("MissingPermission")
    public void onMapReady(MapInstance googleMap) {
        // Stores the map in the inherited field and turns off the built-in my-location layer.
        this.googleMap = googleMap;
        googleMap.setMyLocationEnabled(false);
        googleMap.setMapType(MapConstants.MAP_TYPE_NORMAL);
        // Without a placeBean the map keeps its default camera and gets no marker.
        if (this.googleMap != null && placeBean != null) {
            // Zoom level 15 centres the map closely on the place.
            this.googleMap.moveCamera(AppUtils.newLatLngZoom(placeBean.getLatLng(), 15f));
            MapInstance mapInstance = this.googleMap;
            MarkerSpec markerOptions = new MarkerSpec();
            markerOptions.icon = AppUtils.resourceToDescriptor(R.drawable.btn_find_marker);
            markerOptions.position(placeBean.getLatLng());
            mapInstance.addMarker(markerOptions);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean hasError = false;
        setContentView(R.layout.activity_place);
        ButterKnife.bind(this, getWindow().getDecorView());
        ViewGroup contentView = (ViewGroup) findViewById(android.R.id.content);
        applyMode(contentView.getChildAt(0));
        mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_route_map);
        mapFragment.getMapAsync(this);
        // A missing extra skips parsing and leads to the early return below.
        if (!getIntent().hasExtra("passString")) {
            hasError = true;
        } else {
            String passString = getIntent().getStringExtra("passString");
            Gson gson = new Gson();
            placeBean = gson.fromJson(passString, PlaceBean.class);
            placeName = placeBean.getName();
            placeAddress = placeBean.getAddress();
            placeBean.getLatLng();
            // sensorManager is set only when a place was passed in.
            sensorManager = (SensorManager) this.getSystemService(Context.SENSOR_SERVICE);
        }
        if (hasError) {
            // On this path the toolbar title, name and address stay unset and no location lookup
            // runs.
            return;
        }
        setupInfoView();
        startLocationUpdates();
        AppUtil.setupToolbar(this, placeName);
        mName.setText(placeName);
        mAddress.setText(placeAddress);
    }

    @OnClick({R.id.rl_go_to_address, R.id.iv_copy, R.id.iv_route_locate, R.id.iv_route_map_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_go_to_address:
                // Directions need a known current position. It stays null until
                // startLocationUpdates or the base class sets it.
                if (currentLatLng == null) {
                    Toast.makeText(activity, R.string.failed_to_locate, Toast.LENGTH_SHORT).show();
                    return;
                }
                // The place name is URL-encoded before being handed over together with mapsParam.
                showLoadingThenOpenMaps(PlaceNameActivity.this, "", Uri.encode(placeName), mapsParam);
                break;
            case R.id.iv_copy:
                //判断是否快速连续点击
                if (AppUtil.isDoubleClick() || placeBean == null) {
                    return;
                }
                CoordinateConverter.copyToClipboard(this, placeName, placeAddress, placeBean.getLatLng());
                break;
            case R.id.iv_route_locate:
                requestLocationPermission2();
                break;
            case R.id.iv_route_map_type:
                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction ft = fragmentManager.beginTransaction();
                //清楚之前的显示
                Fragment prev = getSupportFragmentManager().findFragmentByTag("dialogFragment");
                if (prev != null) {
                    ft.remove(prev);
                }
                DialogFragment dialogFragment = new CustomDialogFragment();
                // Showing under the tag "dialogFragment" lets the lookup above find and remove it
                // on the next tap, so repeated taps do not stack dialogs.
                dialogFragment.show(ft, "dialogFragment");
                break;
        }
    }

    /**
     * The place is given, so the pick-a-place prompt is hidden and the card with its name and
     * address shows.
     */
    public void setupInfoView() {
        mTvPickPlace.setVisibility(View.GONE);
        mCue.setVisibility(View.VISIBLE);
    }

    @Override
    public void startLocationUpdates() {
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // The method returns early only when both fine and coarse location are denied; holding
        // either one is enough to continue. Below API 23 no runtime check is made.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(activity, R.string.perm_basic_after_deny, Toast.LENGTH_SHORT).show();
            return;
        }
        // Only the network provider is checked. If it is disabled, the failure toast shows even
        // when another provider is on.
        if (locationManager != null && locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            currentLatLng = getCurrentLatLng();
            MapMarker locationMarker = this.locationMarker;
            if (locationMarker != null) {
                // Any existing location marker is removed, and this method adds no new one.
                locationMarker.remove();
            }
        } else {
            Toast.makeText(activity, getString(R.string.failed_to_locate), Toast.LENGTH_SHORT).show();
        }
    }
}

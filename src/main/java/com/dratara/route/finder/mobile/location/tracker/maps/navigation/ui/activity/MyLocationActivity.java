/*
 * Shows the device's location on a map, with a panel giving its address and buttons to copy, save,
 * re-locate and switch map layers. onResume and the locate button take the same path. If the
 * network provider is on, they request permission and start updates. When currentLatLng is already
 * known, they turn it into text through reverseGeocode. The resulting address is kept in a field
 * and feeds the copy and save buttons. Both do nothing without a location, and save also needs a
 * non-empty address.
 */
package com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.activity;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.AnalyticsLogger;
import com.AppUtil;
import com.CoordinateConverter;
import com.MapInstance;
import com.MapMarker;
import com.ServicesChecker;
import com.google.android.gms.maps.SupportMapFragment;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.R;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.base.BaseMapActivity;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.enity.PlaceBean;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.dialog.CustomDialogFragment;

import java.util.List;

public class MyLocationActivity extends BaseMapActivity {

    /**
     * Used as the index of the content view's first child, which is passed to applyMode.
     */
    public static final int DEFAULT_FLAG = 0;
    @BindView(R.id.iv_route_locate)
    public ImageView mLocate;
    @BindView(R.id.iv_copy)
    public ImageView mIvCopy;
    @BindView(R.id.iv_save)
    public ImageView mIvSave;
    @BindView(R.id.tv_share_place_list_name)
    public TextView mTvSharePlaceListName;
    @BindView(R.id.tv_share_place_list_address)
    public TextView mTvSharePlaceListAddress;
    @BindView(R.id.layout)
    public RelativeLayout mLayout;
    @BindView(R.id.iv_route_map_type)
    public ImageView mIvRouteMapType;
    @BindView(R.id.ll_address_info)
    public LinearLayout llAddressInfo;
    /**
     * Address text from the last successful reverse geocode; null until one succeeds.
     */
    public String address;

    @BindView(R.id.rl_share_current_place)
    public RelativeLayout mRlShareCurrentPlace;

    @Override
    public void onMapReady(MapInstance googleMap) {
        super.onMapReady(googleMap);
        // Each marker tap opens that marker's info window and returns true to mark the tap as
        // handled.
        this.googleMap.setOnMarkerClickListener(new MapInstance.MapOptions() {
            @Override
            public boolean onMarkerClick(MapMarker marker) {
                marker.showInfoWindow();
                return true;
            }
        });
    }

    /**
     * Fills the address panel for a coordinate, first showing Waiting and stopping there when the
     * device has no Geocoder. On a result, the admin area, locality, sub-locality and feature name
     * are joined with no separator, with missing parts left out, and the copy and save icons
     * appear. With no result, or with any exception from the lookup, the panel shows formatted
     * latitude and longitude and the icons keep their visibility.
     */
    public void reverseGeocode(double lat, double lon) {
        Geocoder geocoder = new Geocoder(this);
        List<Address> addresses;
        try {
            mTvSharePlaceListAddress.setText("Waiting");
            if (Geocoder.isPresent()) {
                // Asks for at most one address; the call blocks the thread that calls
                // reverseGeocode.
                addresses = geocoder.getFromLocation(lat, lon, 1);

                // If exist.
                if (addresses != null && addresses.size() > 0) {
                    if (addresses.size() > 0) {
                        Address address = addresses.get(0);
                        StringBuilder sb = new StringBuilder();
                        if (address != null) {
                            sb.append(address.getAdminArea() != null ? address.getAdminArea() : "");
                            sb.append(address.getLocality() != null ? address.getLocality() : "");
                            sb.append(address.getSubLocality() != null ? address.getSubLocality() : "");
                            sb.append(address.getFeatureName() != null ? address.getFeatureName() : "");
                        }
                        // Apart from copy turning null into empty, only this branch sets the
                        // field, so copy and save use the last successful lookup.
                        MyLocationActivity.this.address = sb.toString();
                        MyLocationActivity.this.mTvSharePlaceListAddress.setText(sb.toString());
                        MyLocationActivity.this.mIvSave.setVisibility(View.VISIBLE);
                        MyLocationActivity.this.mIvCopy.setVisibility(View.VISIBLE);
                    }

                } else {
                    // Latitude is formatted with true and longitude with false, joined by a comma
                    // and a space.
                    String markerSnippet = CoordinateConverter.formatCoordinate(lat, true) + ", ";
                    markerSnippet += CoordinateConverter.formatCoordinate(lon, false);
                    mTvSharePlaceListAddress.setText(markerSnippet);
                }
            } else {
                // no geocoder: leave the waiting text
                return;
            }
        }
        catch (Exception e) {
            String markerSnippet = CoordinateConverter.formatCoordinate(lat, true) + ", ";
            markerSnippet += CoordinateConverter.formatCoordinate(lon, false);
            mTvSharePlaceListAddress.setText(markerSnippet);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_location);
        ButterKnife.bind(this, getWindow().getDecorView());
        applyMode(((ViewGroup) findViewById(android.R.id.content)).getChildAt(DEFAULT_FLAG));
        AppUtil.setupToolbar(this, getString(R.string.my_location));

        mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_route_map);
        mapFragment.getMapAsync(this);
        // Uses the base class's client setup, unlike the footprint screen, which builds its own
        // client.
        connectGoogleApi();
        // check Google Play services availability
        ServicesChecker.checkAvailability(getApplicationContext());
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
        // Only a missing fine-location permission is reported; a granted one leaves the screen
        // unchanged.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(activity, R.string.could_not_address, Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public void onResume() {
        super.onResume();

        // With the network provider off, the panel is hidden and no permission request or updates
        // start.
        if (!locationManager2.isProviderEnabled(LocationManager.NETWORK_PROVIDER)){
            mRlShareCurrentPlace.setVisibility(View.GONE);
        } else {
            requestLocationPermission();
            startLocationUpdates();
            // currentLatLng is read right after updates start, so the panel shows only if a
            // position is already held at this moment.
            if (currentLatLng == null) {
                mRlShareCurrentPlace.setVisibility(View.GONE);
            } else {
                mRlShareCurrentPlace.setVisibility(View.VISIBLE);
                reverseGeocode(currentLatLng.latitude, currentLatLng.longitude);
            }
        }

    }

    @OnClick({R.id.iv_route_locate, R.id.iv_copy, R.id.iv_save})
    public void onViewClicked(View view) {

        switch (view.getId()) {

            case R.id.iv_copy:
                if (currentLatLng != null) {
                    AnalyticsLogger.logEvent(activity, "mylocation", "click_copy");
                    // A missing address becomes empty, so the copied text then starts with the
                    // spaces.
                    if (address == null) {
                        address = "";
                    }
                    String shareText = address;

                    // For example, the address Lake Rd at 1.5, 2.25 copies Lake Rd, four spaces,
                    // then a Google Maps query link ending in q=1.5,2.25.
                    shareText += "    " + "https://www.google.com/maps/?q=" + currentLatLng.latitude + "," + currentLatLng.longitude;

                    ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("text", shareText);
                    clipboard.setPrimaryClip(clip);
                    Toast.makeText(activity, R.string.copied_to_clipboard, Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.iv_route_locate:
                AnalyticsLogger.logEvent(activity, "mylocation", "to_my_location");
                // The check runs 1000 ms after the tap, calling requestLocationPermission2 first
                // and then the same steps as onResume.
                view.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        requestLocationPermission2();
                        if (!locationManager2.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                            mRlShareCurrentPlace.setVisibility(View.GONE);
                        } else {
                            requestLocationPermission();
                            startLocationUpdates();
                            if (currentLatLng == null) {
                                mRlShareCurrentPlace.setVisibility(View.GONE);
                            } else {
                                mRlShareCurrentPlace.setVisibility(View.VISIBLE);
                                reverseGeocode(currentLatLng.latitude, currentLatLng.longitude);
                            }
                        }
                    }
                }, 1000);
                break;

            case R.id.iv_save:
                if (currentLatLng != null) {
                    // Nothing is saved until a lookup has produced an address; that text serves as
                    // both the name and the address of the place, with an empty first field.
                    if (!TextUtils.isEmpty(address)) {
                        AnalyticsLogger.logEvent(activity, "mylocation", "click_save");
                        String name = address;
                        String addressStr = address;
                        PlaceBean placeBean = new PlaceBean("", name, addressStr, currentLatLng);
                        AppUtil.savePlace(this, placeBean);
                    }
                }
                break;
        }

    }

    /**
     * switch layers of map
     */
    @OnClick(R.id.iv_route_map_type)
    public void onViewClicked() {
        AnalyticsLogger.logEvent(activity, "mylocation", "switchlayer");

        FragmentManager mFragmentManager = getSupportFragmentManager();

        FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();

        // Any dialog already shown under this tag is removed in the same transaction, so only one
        // layer dialog is open; show then adds the new one and commits.
        Fragment prev = getSupportFragmentManager().findFragmentByTag("dialogFragment");
        if (prev != null) {
            mFragmentTransaction.remove(prev);
        }

        CustomDialogFragment fragmentDialog = new CustomDialogFragment();

        fragmentDialog.show(mFragmentTransaction, "dialogFragment");
    }
}

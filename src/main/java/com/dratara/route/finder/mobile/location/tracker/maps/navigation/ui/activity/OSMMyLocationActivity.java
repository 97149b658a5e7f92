/*
 * Shows the device's own position on an osmdroid map and fills an address card for it. setupViews
 * builds the map with a my-location overlay and tiles, and init binds the native ad card. On every
 * resume the screen either runs locate or shows the permission hint, and the locate button, the
 * enable button, a grant and the return from app settings all lead back to locate. locate reads
 * currentGeoPoint after showMyLocation and starts an address lookup whose answer goes into
 * address. The copy and save actions then read the same currentGeoPoint and address.
 */
package com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.AdIconHelper;
import com.AddressResolver;
import com.AnalyticsLogger;
import com.AppUtil;
import com.CoordinateConverter;
import com.LoadingDialog2;
import com.LocationCallback;
import com.LocationHelper;
import com.MapTileSources;
import com.MyLocationOverlay2;
import com.PermissionHelper2;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.maps.model.LatLng;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.R;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.base.BaseOpenStreetMapActivity;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.enity.PlaceBean;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.radar.RadarMapActivity;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.dialog.CustomDialogFragment;

import org.osmdroid.util.GeoPoint;

/**
 * My location on an osmdroid map: the current fix with a marker, its coordinates and
 * reverse-geocoded address, and copy, save, map type and radar actions. Without location
 * permission a hint with an enable button replaces the address card.
 */
public class OSMMyLocationActivity extends BaseOpenStreetMapActivity {

    /**
     * hasLocationPermission reads index 0 as fine and index 1 as coarse, and
     * requestLocationPermissions asks for the whole array, so the order matters. A user who grants
     * only coarse location still sees the hint.
     */
    private static final String[] LOCATION_PERMISSIONS = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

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
    @BindView(R.id.iv_route_map_type)
    public ImageView mIvRouteMapType;
    @BindView(R.id.ll_address_info)
    public LinearLayout llAddressInfo;
    @BindView(R.id.rl_share_current_place)
    public RelativeLayout mRlShareCurrentPlace;
    @BindView(R.id.layout)
    public RelativeLayout mRootView;
    @BindView(R.id.short_ad)
    public NativeAdView unifiedNativeAdView;
    @BindView(R.id.noPermissionHint)
    public ConstraintLayout mNoPermissionHint;

    /**
     * Stays null until init binds it against the ad view.
     */
    public ShortNativeAd shortNativeAd;
    /**
     * Only its openAppSettings is used, from the permanent-denial dialog; the requests themselves
     * go through permissionRequester.
     */
    public PermissionHelper2 permissionHelper;
    /**
     * The geocoded address of the shown fix; null until a lookup answers.
     */
    public String address;

    /**
     * Holds the views inside unifiedNativeAdView; its ids are looked up within that view, so
     * tv_title here is the card's own title.
     */
    public static class ShortNativeAd {

        @BindView(R.id.iv_icon)
        public ImageView ivIcon;

        @BindView(R.id.tv_title)
        public TextView tvName;

        @BindView(R.id.tv_description)
        public TextView tvDescription;

        @BindView(R.id.bt_download)
        public Button button;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_osm_my_location;
    }

    @Override
    public void setupViews() {
        mapView = findViewById(R.id.fragment_route_map);
        // mapController is handed to LocationHelper at the end of this method, so it must be set
        // before that call.
        mapController = mapView.getController();
        MyLocationOverlay2 myLocationOverlay = new MyLocationOverlay2(this, new LocationCallback(this), mapView);
        myLocationOverlay.enableMyLocation();
        mapView.getOverlays().add(myLocationOverlay);

        mapView.setTileSource(MapTileSources.PRIMARY);
        mapView.setTilesScaledToDpi(true);
        // Pinch zoom comes from multi-touch, since the built-in zoom buttons are turned off on the
        // next line.
        mapView.setMultiTouchControls(true);
        mapView.setBuiltInZoomControls(false);

        // Without permission the map opens on the country of the saved location.
        LocationHelper.requestLocationThen(this, mapController);
    }

    @Override
    public void init() {
        permissionHelper = new PermissionHelper2(this);
        applyMode(mRootView);
        AppUtil.setupToolbar(this, getString(R.string.my_location));
        shortNativeAd = new ShortNativeAd();
        // The binding runs against unifiedNativeAdView, not the activity, and it must happen
        // before the next line reads the holder's fields, which are null until then.
        ButterKnife.bind(shortNativeAd, unifiedNativeAdView);
        AdIconHelper.bindLocatorCard(this, unifiedNativeAdView, shortNativeAd.ivIcon, shortNativeAd.tvName, shortNativeAd.tvDescription, null, shortNativeAd.button, "94GPS_my_location");
    }

    /**
     * The fix is read again on every resume, so coming back from the permission settings shows it.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (hasLocationPermission()) {
            locate();
        } else {
            showPermissionHint();
        }
    }

    public boolean hasLocationPermission() {
        // Both checks must pass. A grant of only one permission counts as no permission and leads
        // to the hint.
        return ContextCompat.checkSelfPermission(this, LOCATION_PERMISSIONS[0]) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, LOCATION_PERMISSIONS[1]) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Shows the hint with its enable button in place of the address card.
     */
    public void showPermissionHint() {
        mNoPermissionHint.setVisibility(View.VISIBLE);
        mRlShareCurrentPlace.setVisibility(View.GONE);
    }

    /**
     * Marks the current fix on the map and shows its coordinates, then looks up its address. With
     * no fix the address card stays hidden and showMyLocation shows a failure toast.
     */
    public void locate() {
        // The hint is hidden first, so it disappears even when there is no fix and the card stays
        // hidden as well.
        mNoPermissionHint.setVisibility(View.GONE);
        showMyLocation();
        // The fix is captured by reference so the callbacks can compare it with currentGeoPoint.
        // If that field later holds another GeoPoint object, even one with the same coordinates,
        // the answer counts as stale.
        final GeoPoint point = currentGeoPoint;
        if (point == null) {
            mRlShareCurrentPlace.setVisibility(View.GONE);
            return;
        }
        mRlShareCurrentPlace.setVisibility(View.VISIBLE);
        mTvSharePlaceListName.setText(formatPoint(point));
        mTvSharePlaceListAddress.setText(R.string.osmloc_looking_up_address);
        // Save and copy wait for an address.
        mIvSave.setVisibility(View.GONE);
        mIvCopy.setVisibility(View.GONE);
        // Each call creates a new resolver. A lookup started earlier is not cancelled; its answer
        // is dropped by the point check in the callbacks.
        AddressResolver addressResolver = new AddressResolver();
        addressResolver.callback = new AddressResolver.AddressCallback() {
            @Override
            public void onSuccess(String result) {
                // An older lookup answering after a newer fix is dropped.
                if (isDestroyed() || point != currentGeoPoint) {
                    return;
                }
                // Stored only on success for the copy and save actions, whose buttons are made
                // visible only here.
                address = result;
                mTvSharePlaceListAddress.setText(result);
                mIvSave.setVisibility(View.VISIBLE);
                mIvCopy.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailure() {
                // On failure, save and copy stay hidden because only onSuccess shows them again.
                if (isDestroyed() || point != currentGeoPoint) {
                    return;
                }
                mTvSharePlaceListAddress.setText(R.string.get_address_message_failed);
            }
        };
        // The callback is set before resolve starts, so any answer finds it in place.
        addressResolver.resolve(this, point.getLatitude(), point.getLongitude());
    }

    /**
     * For example "48.858400° N, 2.294500° E".
     */
    public static String formatPoint(GeoPoint point) {
        return CoordinateConverter.formatCoordinate(point.getLatitude(), true) + ", "
                + CoordinateConverter.formatCoordinate(point.getLongitude(), false);
    }

    public void requestLocationPermissions() {
        // There are three outcomes. A grant runs locate, a plain denial shows a toast, and a
        // permanent denial offers the app settings.
        permissionRequester.request(LOCATION_PERMISSIONS, false, new PermissionHelper2.PermissionCallback() {
            @Override
            public void onPermanentlyDenied(String[] deniedPermissions) {
                // A permanent denial can only be undone in the app settings.
                LocationHelper.createPermissionDialog(OSMMyLocationActivity.this, new LoadingDialog2.DialogCallback() {
                    @Override
                    public void onConfirm() {
                        // The return from settings arrives in onActivityResult, which runs locate
                        // only if both permissions are now granted.
                        permissionHelper.openAppSettings(activity);
                    }

                    @Override
                    public void onClose() {
                    }
                }).show();
            }

            @Override
            public void onGranted() {
                locate();
            }

            @Override
            public void onDenied(String[] permsWithReason) {
                // After a plain denial the hint stays in place and only this toast appears.
                LocationHelper.showToast(activity, R.string.failed_to_locate);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 200 is the return from the app settings opened for the permission.
        if (requestCode == 200 && hasLocationPermission()) {
            locate();
        }
    }

    @OnClick({R.id.iv_route_locate, R.id.iv_copy, R.id.iv_save, R.id.iv_route_map_type, R.id.iv_radar, R.id.btnPermissionEnable})
    public void onViewClicked(View view) {
        // Only the six ids listed in @OnClick reach this handler; the default branch ignores any
        // other view.
        switch (view.getId()) {
            case R.id.iv_route_locate:
                AnalyticsLogger.logEvent(activity, "mylocation", "to_my_location");
                // Without permission, a tap asks for it instead, and onGranted then runs locate.
                if (hasLocationPermission()) {
                    locate();
                } else {
                    requestLocationPermissions();
                }
                break;
            case R.id.btnPermissionEnable:
                requestLocationPermissions();
                break;
            case R.id.iv_copy:
                // The guard keeps a tap made before any fix from copying anything. The stored
                // address goes along with the formatted text and the LatLng of the same fix.
                if (currentGeoPoint != null) {
                    AnalyticsLogger.logEvent(activity, "mylocation", "click_copy");
                    LatLng latLng = new LatLng(currentGeoPoint.getLatitude(), currentGeoPoint.getLongitude());
                    CoordinateConverter.copyToClipboard(this, address, formatPoint(currentGeoPoint), latLng);
                }
                break;
            case R.id.iv_save:
                // Saving needs a geocoded address, used as both the name and the address.
                if (currentGeoPoint != null && !TextUtils.isEmpty(address)) {
                    AnalyticsLogger.logEvent(activity, "mylocation", "click_save");
                    LatLng latLng = new LatLng(currentGeoPoint.getLatitude(), currentGeoPoint.getLongitude());
                    AppUtil.savePlace(this, new PlaceBean("", address, address, latLng));
                }
                break;
            case R.id.iv_route_map_type:
                AnalyticsLogger.logEvent(activity, "mylocation", "switchlayer");
                // One transaction removes any old dialog and adds the new one, so both changes are
                // committed together by show.
                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                // Only one map-type dialog is shown at a time.
                Fragment fragment = getSupportFragmentManager().findFragmentByTag("dialogFragment");
                if (fragment != null) {
                    fragmentTransaction.remove(fragment);
                }
                // This tag must match the lookup above; otherwise repeated taps would stack
                // map-type dialogs.
                new CustomDialogFragment().show(fragmentTransaction, "dialogFragment");
                break;
            case R.id.iv_radar:
                // When the user comes back from the radar screen, onResume runs again and
                // refreshes the fix if permission is held.
                startActivity(new Intent(this, RadarMapActivity.class));
                break;
            default:
                break;
        }
    }
}

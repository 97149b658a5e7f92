/*
 * Shows a map screen where the user finds their own position or a searched address, then saves,
 * shares or travels to that point. setupViews prepares the map with a my-location overlay and a
 * tap overlay. init registers a receiver for search results and asks for location permission;
 * results from the search screen also come back through onActivityResult. Both result paths store
 * the AddressResultBean in addressResult and call showSearchResult, which places the destination
 * marker and sets navigationMode to 3, while startLocating sets it back to 1. onViewClicked
 * handles every bound button, and what Go does depends on its label text and on navigationMode.
 */
package com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.activity;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.StoreLinkHelper;
import com.AdManager;
import com.EventBus;
import com.google.android.gms.maps.model.LatLng;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.App;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.R;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.base.BaseOpenStreetMapActivity;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.enity.AddressResultBean;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.enity.PlaceBean;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.enity.event.EventTop4BackAds;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.dialog.CustomDialogFragment;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.overlay.Marker;
import com.LoadingDialog2;
import com.ActionCallback;
import com.PermissionHelper2;
import com.MapTileSources;
import com.MapTapHandler;
import com.AddressResolver;
import com.AdUnitIds;
import com.Analytics;
import com.MarkerTapOverlay;
import com.MyLocationOverlay2;
import com.AppUtil;
import com.LocationHelper;
import com.LocationCallback;
import com.MapConstants;
import com.AdIconHelper;
import com.CoordinateConverter;
import com.AddressResultHandler;

import org.osmdroid.views.MapView;

public class OSMFindAddressActivity extends BaseOpenStreetMapActivity {

    // 1: route from the current location, 3: navigate to the chosen search result
    private static final int NAVIGATION_MODE_DRIVING = 1;
    private static final int NAVIGATION_MODE_NOMINATION = 3;

    @BindView(R.id.iv_route_locate)
    public ImageView mLocate;

    @BindView(R.id.iv_copy)
    public ImageView mIvCopy;

    @BindView(R.id.tv_name)
    public TextView mTvName;

    @BindView(R.id.tv_address)
    public TextView mTvAddress;

    @BindView(R.id.iv_route_map_type)
    public ImageView mIvRouteMapType;
    @BindView(R.id.layout)
    public RelativeLayout mRootView;
    @BindView(R.id.iv_gift)
    public ImageView ivGift;
    @BindView(R.id.iv_save)
    public ImageView mIvSave;
    @BindView(R.id.rl_go_to_address)
    public RelativeLayout mRlGoToAddress;
    @BindView(R.id.btnGoHint)
    public TextView mBtnGoHint;
    @BindView(R.id.speechInput)
    public ImageView mSpeechInput;
    /**
     * Its listener is a MapTapHandler given this activity; setupViews adds it to the overlays
     * after the my-location overlay.
     */
    public MarkerTapOverlay tapOverlay;
    /**
     * showSearchResult removes the previous marker before it adds a new one, so repeated results
     * do not pile up markers.
     */
    public Marker destinationMarker;
    public static final int emptyCode = 0;
    /**
     * Set by the search broadcast and by onActivityResult. While it is null, save and share do
     * nothing and Go shows the no_destination toast.
     */
    public AddressResultBean addressResult;

    /**
     * Registered in init for the SEARCH_RESULT_FINISH_BROADCAST action and unregistered in
     * onDestroy. A missing "data" extra fails the instanceof check, as does one of any other type,
     * so nothing changes.
     */
    public BroadcastReceiver searchResultReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent arg1) {
            Object extra = arg1.getSerializableExtra("data");
            if (!(extra instanceof AddressResultBean)) {
                return;
            }
            addressResult = (AddressResultBean) extra;
            double baiduLatitude = addressResult.getLat();
            double baiduLongitude = addressResult.getLon();
            showSearchResult();

        }
    };
    /**
     * Text for the name and address rows. addressText is built as "(lat , lon)", so 48.85 and 2.35
     * give "(48.85 , 2.35)".
     */
    public String displayName ="";
    public String addressText ="";
    /**
     * Set by showPermissionHint and cleared by showResultActions. While it is still set,
     * showSearchResult restores the save, copy and Go controls.
     */
    public boolean showActionsPending = false;
    public PermissionHelper2 permissionHelper;
    /**
     * Picks what Go does: startLocating sets 1 and showSearchResult sets 3.
     */
    public int navigationMode = NAVIGATION_MODE_DRIVING;
    /**
     * When set, a tap on the map goes to the tapped point at once, as the Go button does.
     */
    public boolean mAutoGo = false;

    /**
     * Order matters: the my-location overlay is added first, then the tile and touch settings are
     * applied, then the tap overlay is added last. LocationHelper is then asked to find a location
     * and drive mapController.
     */
    @Override
    public void setupViews() {
        mapView = findViewById(R.id.fragment_route_map);
        mapController = mapView.getController();
        MyLocationOverlay2 myLocationOverlay = new MyLocationOverlay2(this, new LocationCallback(this), mapView);
        myLocationOverlay.enableMyLocation();
        mapView.getOverlays().add(myLocationOverlay);

        mapView.setTileSource(MapTileSources.PRIMARY);
        // Writes shared static state, so other code that reads MapConstants.mapMode sees 1 once
        // this map is set up.
        MapConstants.mapMode = 1;
        mapView.setTilesScaledToDpi(true);
        mapView.setMultiTouchControls(true);
        mapView.setBuiltInZoomControls(false);  // Hide zoom buttons

        tapOverlay = new MarkerTapOverlay();
        tapOverlay.listener = new MapTapHandler(this);
        mapView.getOverlays().add(tapOverlay);

        LocationHelper.requestLocationThen(this, mapController);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_osm_find_address;
    }

    /**
     * Registers the receiver with RECEIVER_NOT_EXPORTED, so broadcasts from other apps do not
     * reach it. If either location permission is missing, the hint is shown before the request,
     * and a grant later restores the normal controls.
     */
    @Override
    public void init() {
        permissionHelper = new PermissionHelper2(this);
        Analytics.logEvent("find_address_page_display");

        applyMode(mRootView);
        AppUtil.setupToolbar(this, getString(R.string.find_address));
        registerReceiver(searchResultReceiver, new IntentFilter("SEARCH_RESULT_FINISH_BROADCAST"), Context.RECEIVER_NOT_EXPORTED);
        AdIconHelper.setupGiftIcon(this, ivGift);
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            showPermissionHint();
        }
        // Only fine location is requested here, while the check above and the locate and Go
        // buttons use both fine and coarse.
        String[] permissions = {Manifest.permission.ACCESS_FINE_LOCATION};

        // onPermanentlyDenied and onDenied do nothing here, so the permission hint stays on
        // screen.
        permissionRequester.request(permissions, false, new PermissionHelper2.PermissionCallback() {
            @Override
            public void onPermanentlyDenied(String[] perms) {
            }

            @Override
            public void onDenied(String[] permsWithReason) {
            }

            @Override
            public void onGranted() {
                showResultActions();
                // mapView is assigned in setupViews, so locating is skipped while it is still
                // null.
                if (mapView != null) {
                    startLocating();
                }
            }
        });
        // The mic button is hidden on devices where LocationHelper reports that speech recognition
        // is unavailable.
        if (!LocationHelper.isSpeechRecognitionAvailable(this)) {
            mSpeechInput.setVisibility(View.GONE);
        }
    }

    /**
     * Resets Go to mode 1, shows progress and centres on the user. It then reverse-geocodes
     * currentGeoPoint through an AddressResolver whose AddressResultHandler is given this
     * activity. If no point is known yet, progress is dismissed at once and a failure toast is
     * shown; on the resolver path this method leaves the progress showing.
     */
    public final void startLocating() {
        navigationMode = NAVIGATION_MODE_DRIVING;
        showProgress();
        showMyLocation();
        GeoPoint geoPoint = currentGeoPoint;
        if (geoPoint != null) {
            AddressResolver addressResolver = new AddressResolver();
            addressResolver.callback = new AddressResultHandler(this);
            addressResolver.resolve(this, geoPoint.getLatitude(), geoPoint.getLongitude());

        } else {
            dismissProgress();
            Toast.makeText(this, R.string.get_address_message_failed, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * A result counts only if both coordinates are non-zero. A 0.0 in either one returns with
     * nothing changed, so lat 0.0 with lon 10.5 is ignored.
     */
    public final void showSearchResult() {
        if (addressResult == null || addressResult.getLat() == 0.0 ||
                addressResult.getLon() == 0.0) {
            return;
        }

        GeoPoint container = new GeoPoint(addressResult.getLat(), addressResult.getLon());
        MapView mapView2 = mapView;
        if (this.destinationMarker != null) {
            mapView2.getOverlays().remove(this.destinationMarker);
        }
        Marker destinationMarker = new Marker(mapView2);
        destinationMarker.setPosition(container);
        // Anchor (0.5, 1.0) puts the bottom centre of the icon on the point, so the pin's tip
        // marks the location.
        destinationMarker.setAnchor(0.5f, 1.0f);
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.btn_search_map_place_type_result_target_marker);
        destinationMarker.setIcon(new BitmapDrawable(bitmap));
        mapView2.getOverlays().add(destinationMarker);
        this.destinationMarker = destinationMarker;
        // Zooms to level 15 and then centres on the result.
        mapController.setZoom(15.0);
        mapController.setCenter(container);
        addressText = "(" + addressResult.getLat() + " , " + addressResult.getLon() + ")";

        displayName = addressResult.getDisplay_name();
        if (displayName == null) {
            displayName = "";
        }
        mTvName.setText(displayName);
        mTvAddress.setText(addressText);

        // Mode 3 makes Go open the external navigation app for these coordinates instead of
        // OSMRouteActivity.
        navigationMode = NAVIGATION_MODE_NOMINATION;
        mBtnGoHint.setText(R.string.go_to_the_address);
        // If the permission hint was showing, the save, copy and Go controls are restored now that
        // there is a destination.
        if (showActionsPending) {
            showResultActions();
        }

    }

    /**
     * Makes save and copy visible, restores the Go background and clears the pending flag. It does
     * not touch the Go label, so callers that replace the "allow" text must set it themselves.
     */
    public final void showResultActions() {
        mIvSave.setVisibility(View.VISIBLE);
        mIvCopy.setVisibility(View.VISIBLE);
        mRlGoToAddress.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.btn_find_bottom_bg, null));
        showActionsPending = false;
    }

    /**
     * Replaces the name and address with hint text, hides save and copy, and turns Go into an
     * allow button. Go's click handler compares its label with R.string.allow, so this label also
     * acts as the permission state.
     */
    public final void showPermissionHint() {
        mTvName.setText(R.string.no_location_permission_hint_title);
        mTvAddress.setText(R.string.no_location_permission_hint_desc);
        mIvSave.setVisibility(View.GONE);
        mIvCopy.setVisibility(View.GONE);
        mRlGoToAddress.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.shape_c17_s_ff4a83f7, null));
        mBtnGoHint.setText(getString(R.string.allow));
        showActionsPending = true;
    }


    /**
     * 291 is the request code used when the search bar and speech input start
     * OSMSearchResultActivity. A result is used only with resultCode 837 and non-null data, and it
     * replaces addressResult.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 291 && resultCode == 837) {
            if (data != null) {
                MainActivity.adRefreshPending = true;
                Analytics.logEventValue("find_address_page_click", "search_done");
                addressResult = (AddressResultBean) data.getExtras().getSerializable("data");
                showSearchResult();
            }
        } else if (requestCode == 200) {

            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                startLocating();
            }
        }

    }

    @Override
    public void onBackPressed() {
        handleBackPress();
    }

    /**
     * An ad from adUnitSet5 is shown only when the screen has been open more than 15 s,
     * App.instance.count % 3 == 1, and the last ad closed more than 10 s ago; otherwise back works
     * as normal. For example, count 4 passes the modulo test (4 % 3 == 1) but count 5 does not.
     */
    public final void handleBackPress() {
        if ((System.currentTimeMillis() - startTime) > 15 * 1000 && App.instance.count % 3 == 1 && (System.currentTimeMillis() - App.instance.lastTime) > 10 * 1000) {
            // The count only goes up when the ad is ready, so if it is not ready the next back
            // press passes the same modulo test again.
            if (AdManager.instance.isAdReady(this, AdUnitIds.adUnitSet5)) {
                App.instance.incrementCount();
            }
            AdManager.instance.showAd(this, AdUnitIds.adUnitSet5, new ActionCallback() {
                @Override
                public void onComplete() {
                    // When the ad completes, the event is posted, the screen finishes and lastTime
                    // is recorded, which starts the next 10 s wait.
                    EventBus.getDefault().post(new EventTop4BackAds());
                    finish();
                    App.instance.lastTime = System.currentTimeMillis();
                }
            });
        } else {
            super.onBackPressed();
        }
    }



    @Override
    public void onDestroy() {
        // Matches registerReceiver in init; it runs before super so the receiver is released while
        // the activity is still valid.
        unregisterReceiver(searchResultReceiver);
        super.onDestroy();
    }

	/**
	 * One handler for every bound id. Each case except back logs a find_address_page_click event
	 * with its own value before acting.
	 */
	@OnClick({R.id.iv_route_locate, R.id.iv_copy, R.id.iv_route_map_type, R.id.iv_save, R.id.rl_go_to_address, R.id.speechInput, R.id.iv_back, R.id.rl_search_bar})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.iv_back:
				handleBackPress();
				break;
			case R.id.speechInput:
				Analytics.logEventValue("find_address_page_click", "voice_icon");
			 startVoiceRecognition();
				break;
			case R.id.rl_search_bar:
				Analytics.logEventValue("find_address_page_click", "search");
				Intent intent = new Intent(OSMFindAddressActivity.this, OSMSearchResultActivity.class);
				// Request code 291 sends the chosen result back through onActivityResult.
				startActivityForResult(intent, 291);
				break;
			case R.id.iv_route_locate:
				Analytics.logEventValue("find_address_page_click", "my_location");
                String[] permissions = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
                // Each denial path shows the hint and a failed_to_locate toast. A permanent denial
                // also opens a dialog whose confirm button opens the app settings, and a grant
                // restores the controls and starts locating.
                permissionRequester.request(permissions, false, new PermissionHelper2.PermissionCallback() {
                    @Override
                    public void onPermanentlyDenied(String[] deniedPermissions) {
                        showPermissionHint();
                        LocationHelper.createPermissionDialog(OSMFindAddressActivity.this, new LoadingDialog2.DialogCallback() {
                            @Override
                            public void onConfirm() {
                                permissionHelper.openAppSettings(activity);
                            }

                            @Override
                            public void onClose() {

                            }
                        }).show();
                        LocationHelper.showToast(activity, R.string.failed_to_locate);
                    }

                    @Override
                    public void onGranted() {
                        showResultActions();
                        startLocating();
                    }

                    @Override
                    public void onDenied(String[] permsWithReason) {
                        showPermissionHint();
                        LocationHelper.showToast(activity, R.string.failed_to_locate);
                    }
                });

				break;
			case R.id.iv_save:
				Analytics.logEventValue("find_address_page_click", "save");
				// isDoubleClick drops rapid repeat taps. A null display name is saved as "".
				if (!AppUtil.isDoubleClick() && addressResult != null) {
					String address = "(" + addressResult.getLat() + " , " + addressResult.getLon() + ")";
					String addressName = addressResult.getDisplay_name();
					if (addressName == null) {
						addressName = "";
					}
                    PlaceBean placeBean = new PlaceBean("", address, addressName, new LatLng(addressResult.getLat(), addressResult.getLon()));
                    AppUtil.savePlace(this, placeBean);
                }
				break;
			case R.id.rl_go_to_address:
				// While the hint is showing, Go requests the permissions instead of navigating and
				// then returns. On grant the label is reset here, because showResultActions leaves
				// it alone.
				if (getString(R.string.allow).contentEquals(mBtnGoHint.getText())) {
                    String[] permissions1 = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
                    permissionRequester.request(permissions1, false, new PermissionHelper2.PermissionCallback() {
                        @Override
                        public void onPermanentlyDenied(String[] deniedPermissions) {
                            LocationHelper.createPermissionDialog(OSMFindAddressActivity.this, new LoadingDialog2.DialogCallback() {
                                @Override
                                public void onConfirm() {
                                    permissionHelper.openAppSettings(activity);
                                }

                                @Override
                                public void onClose() {

                                }
                            }).show();
                        }

                        @Override
                        public void onGranted() {
                            showResultActions();
                            mBtnGoHint.setText(R.string.go_to_the_address);
                            startLocating();
                        }

                        @Override
                        public void onDenied(String[] permsWithReason) {
                        }
                    });

                    return;
				}

				// This check comes after the permission branch, so a missing destination is
				// reported only once permission is no longer the problem.
				if (addressResult == null) {
					Toast.makeText(activity, R.string.no_destination, Toast.LENGTH_SHORT).show();
					return;
				}
				Analytics.logEventValue("find_address_page_click", "go_to_the_address");

				// Mode 1 hands addressResult to OSMRouteActivity as the destination, flagged as
				// coming from this screen.
				if (navigationMode == NAVIGATION_MODE_DRIVING) {
					Intent intentNavigation = new Intent(this, OSMRouteActivity.class);
					intentNavigation.putExtra("isFromFindAddress", true);
					intentNavigation.putExtra("destinationFromFindAddress", addressResult);
					startActivity(intentNavigation);
				} else if (navigationMode == NAVIGATION_MODE_NOMINATION){
                    // Builds "lat,lon", for example "48.85,2.35", as the q value of a
                    // google.navigation URI.
                    String destinations = addressResult.getLat() + "," + addressResult.getLon();
                    try {
                        String pkg = "com.google.android.apps.maps";
                        // If the maps package is installed, the intent is sent to it directly.
                        // Otherwise the store page is opened through AppUtil.openGooglePlay, with
                        // StoreLinkHelper as the fallback when that returns false, and an install
                        // toast is shown either way.
                        if (AppUtil.isAppInstalled(this, pkg)) {
                            Uri gmmIntentUri = Uri.parse("google.navigation:q=" + destinations);
                            Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
                            mapIntent.setPackage("com.google.android.apps.maps");
                            startActivityForResult(mapIntent, 0);
                        } else {
                            if (!AppUtil.openGooglePlay(this, pkg)) {
                                StoreLinkHelper.openStorePage(this, pkg);
                            }
                            Toast.makeText(this.getApplicationContext(), R.string.please_install_google_map, Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        Toast.makeText(this.getApplicationContext(), R.string.failed_to_open_google_maps, Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                    }
                }
				break;
			case R.id.iv_copy:
				Analytics.logEventValue("find_address_page_click", "share");
				// Uses the same double-tap guard and null check as save, then passes the name, the
				// "(lat , lon)" text and a LatLng to the share helper.
				if (!AppUtil.isDoubleClick() && addressResult != null) {
					String address = "(" + addressResult.getLat() + " , " + addressResult.getLon() + ")";
					String addressName = addressResult.getDisplay_name();
					if (addressName == null) {
						addressName = "";
					}
					LatLng latLng = new LatLng(addressResult.getLat(), addressResult.getLon());
					CoordinateConverter.shareLocation(this, addressName, address, latLng);
				}
				break;
			case R.id.iv_route_map_type:
				Analytics.logEventValue("find_address_page_click", "change_map_style");
				// Any dialog already tagged "dialogFragment" is removed in the same transaction,
				// so only one map-style dialog shows; show() commits the transaction.
				FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
				Fragment fragment = getSupportFragmentManager().findFragmentByTag("dialogFragment");
				if (fragment != null) {
					fragmentTransaction.remove(fragment);
				}
				CustomDialogFragment customDialogFragment = new CustomDialogFragment();
				customDialogFragment.show(fragmentTransaction, "dialogFragment");
				break;
			default:
				break;
		}
	}

    /**
     * Does what a click on the Go button does.
     */
    public void goToAddress() {
        onViewClicked(mRlGoToAddress);
    }

    /**
     * An empty result shows a network_error toast, but the search screen is still opened with it
     * as SEARCH_KEY under code 291, so its answer comes back through onActivityResult.
     */
    @Override
    public void onSpeechResult(@Nullable String resultString) {
        if (TextUtils.isEmpty(resultString)) {
            Toast.makeText(this.getApplicationContext(), getString(R.string.network_error), Toast.LENGTH_SHORT).show();
        }

        Intent intent = new Intent(OSMFindAddressActivity.this, OSMSearchResultActivity.class);
        intent.putExtra("SEARCH_KEY", resultString);
        startActivityForResult(intent, 291);
    }
}

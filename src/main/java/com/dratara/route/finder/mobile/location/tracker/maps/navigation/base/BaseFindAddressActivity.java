/*
 * Runs the find-address screen. onCreate inflates the layout, binds the views and the ad holder,
 * and starts the async map load; onMapReady then turns the current position into an address line.
 * Clicks go to two dispatchers that switch on the view id. A picked place comes back through
 * onActivityResult either as Gson JSON (request 898) or as a serialized AddressResultBean (request
 * 0x123, result 0x345). Both paths fill the shared placeName, address and pickedLatLng, which
 * copy, save and the route launch read, and the search path also swaps the single map marker and
 * recentres the camera.
 */
package com.dratara.route.finder.mobile.location.tracker.maps.navigation.base;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.MapException;
import com.UiSettings;
import com.StringBuilders;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.R;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.enity.AddressResultBean;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.enity.PlaceBean;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.radar.RadarMapActivity;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.activity.MainActivity;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.activity.OSMSearchResultActivity;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.activity.RouteActivity;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.dialog.CustomDialogFragment;
import com.AddressResolver;
import com.Analytics;
import com.CompassRotationListener;
import com.AppUtil;
import com.AdConfig2;
import com.LocationHelper;
import com.MapInstance;
import com.AdDismissListener;
import com.AppUtils;
import com.AdIconHelper;
import com.CoordinateConverter;
import com.MapMarker;
import com.MarkerOptions;

/**
 * Find an address by input
 *
 */

public class BaseFindAddressActivity extends BaseMapActivity {

    /**
     * Set from the PlaceBean in the 898 result or from the search result. Copy, save and route
     * all read it as the picked destination.
     */
    public LatLng pickedLatLng; //Address Location

    /**
     * Last result from the search screen; only the 0x123/0x345 branch of onActivityResult assigns
     * it.
     */
    public AddressResultBean searchResult;
    /**
     * The search marker; each new search result removes the old one before adding its own, so
     * results never stack on the map.
     */
    public MapMarker marker;
    /**
     * Null until onCreate binds it to views inside unifiedNativeAdView, so showNativeAd must only
     * run after onCreate.
     */
    public ShortNativeAd shortNativeAd;

    @BindView(R.id.short_ad)
    public NativeAdView unifiedNativeAdView;

    @BindView(R.id.iv_copy)
    public ImageView mShare;

    @BindView(R.id.iv_route_locate)
    public ImageView mLocate;

    @BindView(R.id.rl_info)
    public RelativeLayout mRlInfo;

    @BindView(R.id.ll_button)
    public LinearLayout mLlButton;

    @BindView(R.id.iv_save)
    public ImageView mSave;

    @BindView(R.id.iv_pick_place_icon)
    public ImageView mIvPickPlaceIcon;

    @BindView(R.id.tv_name)
    public TextView mName;

    @BindView(R.id.tv_address)
    public TextView mAddress;

    @BindView(R.id.rl_cue)
    public RelativeLayout mCue;

    @BindView(R.id.rl_pick_place)
    public RelativeLayout mRlPickPlace;

    @BindView(R.id.rl_root_relativeLayout)
    public RelativeLayout mRlRootRelativeLayout;

    @BindView(R.id.ll_traffic_tag)
    public LinearLayout mLlTrafficTag;

    @BindView(R.id.rl_go_to_address)
    public RelativeLayout mGoToAddress;

    @BindView(R.id.iv_route_map_type)
    public ImageView mIvRouteMapType;

    @BindView(R.id.tv_title)
    public TextView tvTitle;


    @BindView(R.id.tv_search_location)
    public TextView tvSearchLocation;

    @BindView(R.id.iv_satellite_compass)
    public ImageView ivSatelliteCompass;

    @BindView(R.id.iv_satellite_radar)
    public ImageView ivSatelliteRadar;

    @BindView(R.id.iv_satellite_voice)
    public ImageView ivSatelliteVoice;

    @BindView(R.id.tv_satellite_location)
    public TextView tvSatelliteLocation;

    @BindView(R.id.tv_satellite_lat_lng)
    public TextView tvSatelliteLatLng;

    /**
     * Plain holder for the ad's own views, filled by its binding from the ad view rather than the
     * activity root, so its tv_title is separate from the activity's tvTitle.
     */
    public static class ShortNativeAd  {

        @BindView(R.id.iv_icon)
        public ImageView ivIcon;

        @BindView(R.id.tv_title)
        public TextView tvName;

        @BindView(R.id.tv_description)
        public TextView tvDescription;

        @BindView(R.id.bt_download)
        public Button button;

    }

    /**
     * Passes the ad view and holder views to AdIconHelper.bindLocatorCard with null for the fourth
     * view, then loads the adaptive banner into R.id.banner; when onDismiss fires, the native ad
     * view is set to GONE so it gives up its layout space.
     */
    public void showNativeAd(AdConfig2 config) {
        AdIconHelper.bindLocatorCard(this, unifiedNativeAdView, shortNativeAd.ivIcon, shortNativeAd.tvName, shortNativeAd.tvDescription, null, shortNativeAd.button, "94GPS_my_location");
        AppUtil.loadAdaptiveBanner(this, R.id.banner, config, new AdDismissListener() {
            @Override
            public void onDismiss() {
                unifiedNativeAdView.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onMapReady(MapInstance map) {
        super.onMapReady(map);
        // A marker tap only shows that marker's info window and returns true.
        googleMap.setOnMarkerClickListener(new MapInstance.MapOptions() {
            @Override
            public boolean onMarkerClick(MapMarker marker) {
                marker.showInfo();
                return true;
            }
        });

        AddressResolver addressResolver = new AddressResolver();
        addressResolver.callback = new AddressResolver.AddressCallback() {
            @Override
            public void onFailure() {
                Toast.makeText(BaseFindAddressActivity.this, R.string.get_address_message_failed, Toast.LENGTH_SHORT).show();
            }
            @Override
            public void onSuccess(String address) {
                // An empty address leaves both labels as they were; the coordinate line reads
                // currentLatLng when the callback runs, not when resolve was called.
                if(!TextUtils.isEmpty(address)) {
                    tvSatelliteLocation.setText(address);
                    tvSatelliteLatLng.setText(LocationHelper.formatCoordinates(currentLatLng.latitude, currentLatLng.longitude));
                }
            }
        };

        // Without a current position nothing below runs: no address lookup, no UI setting change
        // and no camera-move listener.
        if(currentLatLng == null) {
            return;
        }

        addressResolver.resolve(this, currentLatLng.latitude, currentLatLng.longitude);
        UiSettings uiSettings = googleMap.getUiSettings();
        // The RemoteException is rethrown unchecked as MapException, so a failure here ends
        // onMapReady with an exception.
        try {
            uiSettings.delegate.setFeatureEnabled(false);
        } catch (RemoteException e) {
            throw new MapException(e);
        }
        googleMap.setOnCameraMoveListener(new CompassRotationListener(this));
    }

    /**
     * Handles the voice, radar and search-bar views; the search bar opens OSMSearchResultActivity
     * under request code 0x123, the code onActivityResult matches, and any other id does nothing.
     */
    @OnClick public void onSatelliteClick(View view) {
        switch (view.getId()) {
            case R.id.iv_satellite_voice:
                startVoiceRecognition();
                break;
            case R.id.iv_satellite_radar:
                Intent radarIntent = new Intent(this, RadarMapActivity.class);
                startActivity(radarIntent);
                break;
            case R.id.tv_search_location:
                startActivityForResult(new Intent(this, OSMSearchResultActivity.class), 0x123);
                break;
        }
    }

    /**
     * Shared dispatcher for the locate, copy, save, route and map-type views; an id not listed
     * falls through with no action.
     */
    @OnClick
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_route_locate:
                requestLocationPermission2();
                break;
            case R.id.iv_copy:
                // When AppUtil.isDoubleClick reports true, the copy is skipped for this tap.
                if (AppUtil.isDoubleClick()) {
                    return;
                }
                CoordinateConverter.copyToClipboard(this, placeName, address, pickedLatLng);
                break;
            case R.id.iv_save:
                // placeName, address and pickedLatLng are filled in from the 898 result or the
                // search result in onActivityResult.
                PlaceBean bean = new PlaceBean("", placeName, address, pickedLatLng);
                // Saves whatever picked place is current; before any result arrives, placeName,
                // address and pickedLatLng are still null.
                AppUtil.savePlace(this, bean);
                break;
            case R.id.rl_go_to_address:
                // The route needs an origin, so no screen opens while the current position is
                // unknown.
                if(currentLatLng == null) {
                    return;
                }
                Intent intent = new Intent(this, RouteActivity.class);
                // Travel mode is read from the map_prefs file and defaults to driving when
                // map_mode was never saved.
                String mode = activity.getSharedPreferences("map_prefs", MODE_PRIVATE).getString("map_mode", "driving");
                // Origin is the current position and destination the picked place; for example,
                // 51.5,-0.12 to 48.85,2.35 in driving mode gives
                // ...origin=51.5,-0.12&destination=48.85,2.35&mode=driving&key=...
                intent.putExtra("pass_url", StringBuilders.newBuilderWith("https://maps.googleapis.com/maps/api/directions/json?&origin=")
                        .append(currentLatLng.latitude).append(",").append(currentLatLng.longitude)
                        .append("&destination=").append(pickedLatLng.latitude).append(",").append(pickedLatLng.longitude)
                        .append("&mode=").append(mode).append("&key=")
                        .append("YOUR_API_KEY").toString());
                intent.putExtra("pass_name", placeName);
                intent.putExtra("pass_latlng", pickedLatLng);
                // The current position is sent as a two-element double array, latitude first.
                intent.putExtra("locate_latlng", new double[]{currentLatLng.latitude, currentLatLng.longitude});
                startActivity(intent);
                break;
            case R.id.iv_route_map_type:
                // Any dialog already shown under this tag is removed in the same transaction
                // before the new one is shown, so repeated taps leave one map-type dialog.
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                Fragment prev = getSupportFragmentManager().findFragmentByTag("dialogFragment");
                if (prev != null) {
                    ft.remove(prev);
                }
                new CustomDialogFragment().show(ft, "dialogFragment");
                break;
        }
    }

    /**
     * Name of the picked place, read by copy, save and the pass_name route extra.
     */
    public String placeName;

    /**
     * Order matters: the layout must be set before ButterKnife binds the decor view, and the ad
     * holder can only be bound after that first bind has filled unifiedNativeAdView.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find);
        ButterKnife.bind(this, getWindow().getDecorView());
        AppUtil.setupToolbar(this, getString(R.string.find_address));
        // The map fragment comes from the inflated layout; getMapAsync later calls onMapReady on
        // this activity.
        mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_route_map);

        mapFragment.getMapAsync(this);

        applyMode(mRlRootRelativeLayout);

        // INVISIBLE rather than GONE keeps the voice icon's space, so the row keeps its layout
        // when speech recognition is unavailable.
        if(LocationHelper.isSpeechRecognitionAvailable(this)) {
            ivSatelliteVoice.setVisibility(View.VISIBLE);
        } else {
            ivSatelliteVoice.setVisibility(View.INVISIBLE);
        }

        shortNativeAd = new ShortNativeAd();
        ButterKnife.bind(shortNativeAd, unifiedNativeAdView);

        connectGoogleApi();
    }

    /**
     * An empty result shows the network-error toast but still opens the search screen, passing the
     * empty or null text as SEARCH_KEY; the answer returns under 0x123 like a typed search.
     */
    @Override
    public void onSpeechResult(@Nullable String results) {
        if (TextUtils.isEmpty(results)) {
            Toast.makeText(getApplicationContext(), getString(R.string.network_error), Toast.LENGTH_SHORT).show();
        }
        Intent intent = new Intent(this, OSMSearchResultActivity.class);
        intent.putExtra("SEARCH_KEY", results);
        startActivityForResult(intent,0x123);
    }

    /**
     * Address line of the picked place; after a search it holds the formatted coordinate text, not
     * a street address.
     */
    public String address;
    /**
     * The two checks are separate ifs: a 898 result is handled by the first block and then also
     * reaches super, because the trailing else pairs only with the 0x123 check.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 898 && resultCode == Activity.RESULT_OK) {
            // The place arrives as Gson JSON under place_bean_string and is parsed back into a
            // PlaceBean.
            String string = data.getStringExtra("place_bean_string");
            PlaceBean bean = new Gson().fromJson(string, PlaceBean.class);
            placeName = bean.getName();
            address = bean.getAddress();
            pickedLatLng = bean.getLatLng();

            mName.setText(placeName);
            mAddress.setText(address);

            mCue.setVisibility(View.VISIBLE);
            // Slides the cue panel from its current offset up to -130 dp in pixels over 1000 ms;
            // at a density of 2.0 the target is -260 px.
            ObjectAnimator mUpAnimator = ObjectAnimator.ofFloat(mCue, "translationY", mCue.getTranslationY(),
                    -130 * getResources().getDisplayMetrics().density);
            mUpAnimator.setDuration(1000);
            mUpAnimator.start();
        }

        // Search results use result code 0x345 rather than RESULT_OK; a 0x123 request with any
        // other result code goes to super.
        if (requestCode == 0x123 && resultCode == 0x345) {
            // A null Intent is ignored here and is not passed to super.
            if (data != null) {
                // Sets the static MainActivity.adRefreshPending flag and logs search_done before
                // the result is read.
                MainActivity.adRefreshPending = true;
                Analytics.logEvent("find_address_page_click", "search_done");
                searchResult = (AddressResultBean) data.getExtras().getSerializable("data");
                tvSatelliteLocation.setText(searchResult.getDisplay_name());
                tvSatelliteLatLng.setText(LocationHelper.formatCoordinates(searchResult.getLat(), searchResult.getLon()));
                // Save, Copy and Go read the picked place, so the search result becomes it.
                placeName = searchResult.getDisplay_name();
                // The address takes the formatted coordinate text from the label just set, so copy
                // and save use the same string the screen shows.
                address = tvSatelliteLatLng.getText().toString();
                pickedLatLng = new LatLng(searchResult.getLat(), searchResult.getLon());
                mLlButton.setVisibility(View.VISIBLE);

                if(marker != null) {
                    marker.remove();
                }
                // If the map is not ready yet, the labels and picked place still update, but no
                // marker is placed and the camera does not move.
                if(googleMap != null) {
                    MarkerOptions markerOptions = new MarkerOptions();
                    markerOptions.position(new LatLng(searchResult.getLat(),searchResult.getLon()));
                    markerOptions.icon = AppUtils.iconFromResource(R.drawable.ic_location_red);
                    marker = googleMap.addMarker(markerOptions);

                    // The camera jumps to the result without animation, at zoom 15.
                    googleMap.moveCamera(AppUtils.newLatLngZoom(new LatLng(searchResult.getLat(),searchResult.getLon()),15f));
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}

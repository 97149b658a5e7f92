/*
 * Runs a route-finder screen on an osmdroid map: the user picks an origin and a destination, picks
 * a travel mode, and then either has the route drawn on this map ("Find") or has it handed off
 * ("Go"). Places come from a search screen, either typed or dictated by voice, and return through
 * onActivityResult under request codes 274 to 279; code 200 restores the map once location
 * permission is granted. A route result arrives in onSuccess, which fills the time and distance
 * labels and the step list, draws one polyline with start and end markers, and fits the camera to
 * the route. The click handler, the result handler and the route callback all share state:
 * originAddress, destinationAddress, isOriginSelection, isUsingMyLocation, travelMode and
 * isGoToMap.
 */
package com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.activity;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ActionCallback;
import com.ActivityState;
import com.AdClickTracker;
import com.AdDismissListener;
import com.AdHelper;
import com.AdIconHelper;
import com.AdManager;
import com.AdUnit;
import com.AdUnitIds;
import com.AddressObservable;
import com.AddressSearcher;
import com.AndroidSchedulers;
import com.AnalyticsLogger;
import com.AppUtil;
import com.ConsumerObserver;
import com.DestinationFailureHandler;
import com.DestinationLookup;
import com.EventBus;
import com.GeoBounds;
import com.GeoPoint2;
import com.LoadingDialog;
import com.LoadingDialog2;
import com.LocationHelper;
import com.MapTileSources;
import com.MyLocationOverlay;
import com.ObservableAction;
import com.OriginLookup;
import com.OsmRouteListener;
import com.PanelCallbacks;
import com.PermissionHelper2;
import com.RouteFinderPermissionCallback;
import com.RouteOriginCallback;
import com.RoutePolyline;
import com.Schedulers;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.App;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.R;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.adapter.RouteStepsRecyclerViewAdapter;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.base.BaseOpenStreetMapActivity;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.enity.AddressResultBean;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.enity.NavigationBean;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.enity.event.EventTop4BackAds;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.dialog.AdDialog;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.dialog.CustomDialogFragment;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.util.ArrayList;
import java.util.List;

import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapController;
import org.osmdroid.views.MapView;

/**
 * Receives route search results through the AddressSearchCallback methods onSuccess and onFailure,
 * and draws the map and list parts of the screen from them.
 */
public class OSMRouteActivity extends BaseOpenStreetMapActivity
        implements AddressSearcher.AddressSearchCallback {

    public static final String TAG = OSMRouteActivity.class.getSimpleName();

    @BindView(R.id.iv_route_map_type)
    public ImageView mIvRouteMapType;
    @BindView(R.id.iv_route_locate)
    public ImageView mIvLocate;

    @BindView(R.id.rl_panel_content)
    public RelativeLayout mPanelContent;
    @BindView(R.id.slidingup_route_container)
    public SlidingUpPanelLayout mSlidingupRouteContainer;
    @BindView(R.id.tv_time)
    public TextView mTvTime;
    @BindView(R.id.tv_distance)
    public TextView mTvDistance;
    @BindView(R.id.tv_route_finder_find)
    public TextView tvFindRouter;

    @BindView(R.id.ll_travel_way)
    public LinearLayout llTravelWay;
    @BindView(R.id.ll_route_finder_location)
    public LinearLayout llRouteFinderLocation;
    /**
     * The picked origin and destination beans. Either may be null, and the swap button exchanges
     * them; onSuccess reads their coordinates to decide whether to zoom in close.
     */
    public AddressResultBean originAddress;
    public AddressResultBean destinationAddress;

    @BindView(R.id.rl_route_finder_ads_root)
    public RelativeLayout rlRouteFinderAdsRoot;
    @BindView(R.id.rl_route_finder_ads)
    public RelativeLayout rlRouteFinderAds;

    @BindView(R.id.iv_back)
    public ImageView mIvBack;
    @BindView(R.id.tv_title)
    public TextView mTitle;

    @BindView(R.id.tv_src)
    public TextView mTvSrc;
    @BindView(R.id.tv_des)
    public TextView mTvDes;
    @BindView(R.id.iv_drive)
    public ImageView mIvDrive;
    @BindView(R.id.iv_walk)
    public ImageView mIvWalk;
    @BindView(R.id.iv_ride)
    public ImageView mIvRide;

    @BindView(R.id.rl_panel)
    public RelativeLayout mRLPanel;
    @BindView(R.id.iv_swap)
    public ImageView mIvSwap;
    @BindView(R.id.iv_right_icon)
    public ImageView mRightIcon;
    @BindView(R.id.rl_root)
    public RelativeLayout mRlRoot;
    @BindView(R.id.rv_route_steps)
    public RecyclerView mRvRouteSteps;


    @BindView(R.id.iv_voice_input_start)
    public ImageView ivVoiceInputStart;
    @BindView(R.id.iv_voice_input_destination)
    public ImageView ivVoiceInputDestination;


    @BindView(R.id.rl_panel_down)
    public RelativeLayout rlPanelDown;
    @BindView(R.id.rl_split_list)
    public RelativeLayout rlSplitList;
    /**
     * Shows the voice instructions built in onSuccess, with a header entry first.
     */
    public RouteStepsRecyclerViewAdapter stepsAdapter;


    /**
     * Cancelled in onDestroy when it is non-null.
     */
    public LoadingDialog2 dialog;
    /**
     * The route polyline currently on the map. onSuccess removes it before adding a new one, so
     * only one route is drawn at a time.
     */
    public RoutePolyline routeOverlay;
    /**
     * True when the last pick was aimed at the origin (the origin field or voice input for it) and
     * false for the destination. The swap button flips it, and onSuccess uses it to choose which
     * address to measure against the current position.
     */
    public boolean isOriginSelection = false;
    /**
     * Holds "driving", "walking" or "cycling". When a route is requested, "cycling" is sent as
     * "bicycling" and any other value falls back to "driving".
     */
    public String travelMode = "driving";
    public PermissionHelper2 locationHelper;

    //Whether the current location
    public boolean isUsingMyLocation = true;
    @BindView(R.id.iv_gift)
    public ImageView ivGift;

    /**
     * Start and end markers of the route on screen. Each successful result removes and clears them
     * before new ones are added.
     */
    public List<MyLocationOverlay> markers = new ArrayList<>();
    /**
     * Rebuilt on every successful route. Its first element is a header bean with view type 1,
     * followed by the instructions of every step in order.
     */
    public List<NavigationBean.RoutesBean.LegsBean.StepsBean.VoiceInstructionsBean> voiceInstructions;

    /**
     * Read from the launching intent in init. Either flag being true makes init show the
     * destination passed in the extras.
     */
    public boolean isFromFindAddress = false;
    public boolean isFromFindRoute = false;
    // "Go" hands the route to the maps app; "Find" draws it here (read by DelayedPermissionTask)
    public boolean isGoToMap = false;

    //Ad
    @BindView(R.id.ads_route_finder_banner)
    public NativeAdView routeFinderBannerAds;

    @BindView(R.id.iv_settings_ad_icon)
    public ImageView ivIcon;

    @BindView(R.id.iv_feature)
    public ImageView ivFeature;

    @BindView(R.id.tv_settings_ad_name)
    public TextView tvName;

    @BindView(R.id.tv_settings_ad_describe)
    public TextView tvDescription;

    @BindView(R.id.btn_settings_ad)
    public Button button;

    @BindView(R.id.mv_settings_ad_mediaView)
    public MediaView mediaView;


    /**
     * Always reports this screen as an offline-map page.
     */
    @Override
    public boolean isOfflineMapPage() {
        return true;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_osm_route;
    }

    /**
     * Sets up the map view with the default tile source, DPI-scaled tiles and pinch zoom but no
     * zoom buttons, then shows the user's position and asks LocationHelper to act on the
     * controller once a location is available.
     */
    @Override
    public void setupViews() {
        // mapView and mapController are inherited fields assigned here. onSuccess later casts
        // mapController to MapController.
        mapView = findViewById(R.id.fragment_route_map);
        this.mapController = mapView.getController();
        mapView.setTileSource(MapTileSources.DEFAULT_SOURCE);
        mapView.setTilesScaledToDpi(true);
        mapView.setMultiTouchControls(true);
        mapView.setBuiltInZoomControls(false);
        mapView.addOnFirstLayoutListener(new MapView.OnFirstLayoutListener() {
            @Override
            public void onFirstLayout(View view, int left, int top, int right, int bottom) {
            }
        });
        showMyLocation();
        LocationHelper.requestLocationThen(OSMRouteActivity.this, this.mapController);
    }

    @Override
    public void init() {
        AnalyticsLogger.logEvent("route_finder_page_display");
        AppUtil.setupToolbar(OSMRouteActivity.this, getString(R.string.route_finder));
        isFromFindRoute = getIntent().getBooleanExtra("isFromFindRoute", false);
        isFromFindAddress = getIntent().getBooleanExtra("isFromFindAddress", false);

        // Only launches from the find-address or find-route flows carry a destination bean under
        // "destinationFromFindAddress".
        if (isFromFindAddress || isFromFindRoute) {
            // Initiate loading dialog
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(this);
            }

            // Receive the incoming destination address
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                destinationAddress = (AddressResultBean) bundle.getSerializable("destinationFromFindAddress");
            }
            if (destinationAddress != null && destinationAddress.getDisplay_name() != null) {
                mTvDes.setText(destinationAddress.getDisplay_name());
            }

            // The origin field may still be empty here, in which case the travel-mode row and find
            // button stay hidden.
            updateFindButton();
        }

        AppUtil.setStatusBarDarkMode(OSMRouteActivity.this, true);
        // Makes the screen translucent at 0.2 and attaches the panel callbacks before applying the
        // state.
        ActivityState activityState = ActivityState.of(this);
        activityState.callbacks = new PanelCallbacks();
        activityState.setTranslucent(true, 0.2f);
        activityState.apply();
        llRouteFinderLocation.setBackgroundResource(R.drawable.shape_bg_route_finder_places);

        stepsAdapter = new RouteStepsRecyclerViewAdapter(this);
        mRvRouteSteps.setLayoutManager(new LinearLayoutManager(this));
        mRvRouteSteps.setAdapter(stepsAdapter);

        AdIconHelper.setupGiftIcon(OSMRouteActivity.this, ivGift);

        //Detect current language
        String currentLanguage = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? getResources().getConfiguration().getLocales().get(0) : getResources().getConfiguration().locale).getLanguage();

        // Check permissions and show or hide the map
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            mTvSrc.setText("");
            mTvSrc.setHint(R.string.find_route_no_permission_text_view_start_location_hint);
            // ARGB black with alpha 0x4D, which is about 30% opacity.
            mTvSrc.setHintTextColor(0x4D000000);
            mapView.setVisibility(View.INVISIBLE);
            mIvLocate.setVisibility(View.INVISIBLE);
        }

        // The route panel stays hidden until onSuccess collapses it to show a result.
        mSlidingupRouteContainer.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);

        // Request the location permissions
        permissionRequester.request(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, false, new RouteFinderPermissionCallback(this));

        //Check whether the device supports voice recognition
        if (!LocationHelper.isSpeechRecognitionAvailable(this)) {
            this.ivVoiceInputStart.setVisibility(View.GONE);
            this.ivVoiceInputDestination.setVisibility(View.GONE);
        }
        // Pressing back on the loading dialog dismisses it. Returning false leaves the key event
        // unconsumed, so normal back handling still runs.
        loadingDialog.setOnKeyListener((dialog, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                dialog.dismiss();
            }
            return false;
        });

        AdIconHelper.bindLocatorCard(
                this,
                routeFinderBannerAds,
                ivIcon,
                tvName,
                tvDescription,
                ivFeature,
                button, "94GPS_main_large1");


        // When this banner reports a dismissal, the native ad card is hidden and the rectangle
        // container is shown in its place.
        AdHelper.showBanner(this, rlRouteFinderAds, AdUnitIds.adUnitSet16, AdSize.MEDIUM_RECTANGLE, new AdDismissListener() {
            @Override
            public void onDismiss() {
                routeFinderBannerAds.setVisibility(View.GONE);
                rlRouteFinderAds.setVisibility(View.VISIBLE);

            }
        });
    }


    /**
     * Shows the travel-mode row and the find button once both fields have text, and logs that the
     * button was displayed. It only ever makes them visible, so after they appear nothing here
     * hides them again.
     */
    private void updateFindButton() {
        if (!TextUtils.isEmpty(mTvSrc.getText()) && !TextUtils.isEmpty(mTvDes.getText())) {
            llTravelWay.setVisibility(View.VISIBLE);
            tvFindRouter.setVisibility(View.VISIBLE);
            AnalyticsLogger.logEventWithParam("route_finder_page_display", "with_button");
        }
    }


    /**
     * Every id in this list is handled by its own case below. An id bound here without a case
     * would reach the default branch and throw.
     */
    @OnClick({R.id.iv_route_map_type,
            R.id.iv_route_locate,
            R.id.iv_back,
            R.id.tv_go_to_map,
            R.id.iv_gift,

            R.id.tv_src,
            R.id.tv_des,
            R.id.ll_choose_drive,
            R.id.ll_choose_walk,
            R.id.ll_choose_ride,
            R.id.tv_route_finder_find,
            R.id.rl_route_finder_ads,

            R.id.iv_swap,
            R.id.iv_voice_input_start,
            R.id.iv_voice_input_destination,
    })

    public void onClickViewed(View view) {
        switch (view.getId()) {
            case R.id.iv_gift:
                new AdDialog(this).show();
                break;
            case R.id.iv_route_map_type:
                // Any dialog already shown under the same tag is removed in the same transaction
                // before a new one is shown, so at most one map-type dialog is open.
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                Fragment prev = getSupportFragmentManager().findFragmentByTag("dialogFragment");
                if (prev != null) {
                    transaction.remove(prev);
                }
                CustomDialogFragment fragment = new CustomDialogFragment();
                fragment.show(transaction, "dialogFragment");
                break;
            case R.id.iv_route_locate:
                // Check for permissions and move the view to the current location
                requestLocationPermission();
                showMyLocation();
                break;
            case R.id.iv_back:
                handleBackPress();
                break;
            case R.id.tv_go_to_map:
                // "Go" needs both fields filled; otherwise only a toast is shown.
                if (!TextUtils.isEmpty(mTvDes.getText()) && !TextUtils.isEmpty(mTvSrc.getText())) {
                    AnalyticsLogger.logEventWithContext(activity, "routefinder", "click_go");
                    String mode = "";
                    // Converts the internal mode to the one sent out. For example, "cycling"
                    // becomes "bicycling", and any value not matched becomes "driving".
                    switch (travelMode) {
                        case "driving":
                            mode = "driving";
                            break;
                        case "cycling":
                            mode = "bicycling";
                            break;
                        case "walking":
                            mode = "walking";
                            break;
                        default:
                            mode = "driving";
                            break;
                    }
                    String finalMode = mode;
                    String src = this.mTvSrc.getText().toString().trim();
                    String des = this.mTvDes.getText().toString().trim();
                    // If the starting point is the current location, send it empty
                    if (mTvSrc.getText().toString().trim().equals(getString(R.string.my_location))) {
                        src = "";
                    }
                    // Marks this request as a handoff, so the delayed task does not draw the route
                    // here.
                    isGoToMap = true;
                    String finalSrc = src;
                    // Terminal is the current position substitute latitude and longitude
                    String finalDes = currentGeoPoint != null && mTvDes.getText().toString().trim().equals(getString(R.string.my_location)) ?
                            (currentGeoPoint != null ? currentGeoPoint.getLatitude() + "," + currentGeoPoint.getLongitude() : "") : des;
                    postDelayedPermissionTask(this, finalSrc, finalDes, finalMode);
                } else {
                    Toast.makeText(activity, getString(R.string.address_empty), Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.rl_route_finder_ads:
                AdClickTracker.trackRouteRectangleClick();
                break;
            // These three ids share the intent and the trimmed field texts. Only the origin and
            // destination cases launch the intent; the find case uses the texts alone.
            case R.id.tv_route_finder_find:
            case R.id.tv_src:
            case R.id.tv_des:
                Intent intent = new Intent(this, OSMSearchResultActivity.class);
                intent.putExtra("isFromFindRoute", true);
                String mode = "";
                String src = this.mTvSrc.getText().toString().trim();
                String des = this.mTvDes.getText().toString().trim();
                switch (view.getId()) {
                    case R.id.tv_route_finder_find:
                        MainActivity.adRefreshPending = true;
                        AnalyticsLogger.logEventWithParam("routefinder", "find_route");

                        switch (travelMode) {
                            case "driving":
                                mode = "driving";
                                break;
                            case "cycling":
                                mode = "bicycling";
                                break;
                            case "walking":
                                mode = "walking";
                                break;
                            default:
                                mode = "driving";
                                break;
                        }
                        // If the starting point is the current location, send it empty
                        if (mTvSrc.getText().toString().trim().equals(getString(R.string.my_location))) {
                            src = "";
                        }
                        // If the terminal is the current location, replace it with latitude and longitude
                        des = currentGeoPoint != null && mTvDes.getText().toString().trim().equals(getString(R.string.my_location)) ?
                                (currentGeoPoint != null ? currentGeoPoint.getLatitude() + "," + currentGeoPoint.getLongitude() : "") : des;
                        // Counts find taps in preferences on the IO scheduler, stopping at 7. For
                        // example, a stored 6 becomes 7, and after that the value no longer
                        // changes.
                        new ObservableAction<Object>(emitter -> {
                            int count = AppUtil.getPrefInt(activity, "find route count", 0);
                            if (count < 7) {
                                SharedPreferences.Editor editor = AppUtil.getPrefsEditor(activity);
                                editor.putInt("find route count", ++count);
                                editor.commit();
                            }
                        }).subscribeOn(Schedulers.IO).subscribe();
                        // Clears the handoff flag so the route found by this request is drawn on
                        // this map through onSuccess.
                        isGoToMap = false;
                        postDelayedPermissionTask(this, src, des, mode);
                        break;
                    case R.id.tv_src:
                        AnalyticsLogger.logEventWithParam("routefinder", "origin");
                        // The request code tells onActivityResult where the pick belongs: 275 for
                        // the origin and 274 for the destination.
                        isOriginSelection = true;
                        startActivityForResult(intent, 275);
                        break;

                    case R.id.tv_des:
                        AnalyticsLogger.logEventWithParam("routefinder", "destination");
                        isOriginSelection = false;
                        startActivityForResult(intent, 274);
                        break;
                }
                break;
            case R.id.iv_swap:
                AnalyticsLogger.logEventWithParam("routefinder", "change");
                // isOriginSelection, the two texts and the two beans are all exchanged together,
                // so each field stays matched with its bean.
                isOriginSelection = !isOriginSelection;
                // Text swapped
                String temp = mTvSrc.getText().toString().trim();
                mTvSrc.setText(mTvDes.getText().toString().trim());
                mTvDes.setText(temp);
                // Address swap
                AddressResultBean temp2 = originAddress;
                originAddress = destinationAddress;
                destinationAddress = temp2;

                // The same rule as updateLocationFlag: either field showing "my location" means
                // the current position is in use.
                if (mTvSrc.getText().toString().trim().equals(getString(R.string.my_location))
                        || mTvDes.getText().toString().trim().equals(getString(R.string.my_location))) {
                    isUsingMyLocation = true;
                } else {
                    isUsingMyLocation = false;
                }
                // Each tap animates the icon from 0 to 180 degrees, so repeated swaps restart from
                // 0 rather than adding up.
                ObjectAnimator animator = ObjectAnimator.ofFloat(mIvSwap, "rotation", 0f, 180f);
                animator.setDuration(300);//Set Animation Duration
                animator.start();
                updateFindButton();

                break;
            case R.id.ll_choose_drive:
                AnalyticsLogger.logEventWithParam("routefinder", "car");
                travelMode = "driving";
                // Every mode icon is reset to its normal image first, so only the chosen mode
                // shows the pressed image.
                resetModeIcons();
                mIvDrive.setImageResource(R.drawable.ic_route_step_mode_drive_pressed);
                updateFindButton();

                break;
            case R.id.ll_choose_walk:
                AnalyticsLogger.logEventWithParam("routefinder", "walk");
                travelMode = "walking";
                resetModeIcons();
                mIvWalk.setImageResource(R.drawable.ic_route_step_mode_walk_pressed);
                updateFindButton();

                break;
            case R.id.ll_choose_ride:
                AnalyticsLogger.logEventWithParam("routefinder", "cycling");
                travelMode = "cycling";
                resetModeIcons();
                mIvRide.setImageResource(R.drawable.ic_route_step_mode_ride_pressed);
                updateFindButton();

                break;
            case R.id.iv_voice_input_start:
                AnalyticsLogger.logEventWithParam("routefinder", "voice_icon");
                // Request code 276 marks the spoken text as the origin and 277 marks it as the
                // destination. onActivityResult forwards either one to the search screen.
                startVoiceRecognition(276);
                break;
            case R.id.iv_voice_input_destination:
                AnalyticsLogger.logEventWithParam("routefinder", "voice_icon");
                startVoiceRecognition(277);
                break;
            default:
                throw new IllegalStateException("Unexpected value: " + view.getId());
        }
    }

    /**
     * Processing backs
     */
    private void handleBackPress() {
        // Show an ad on leaving only after enough usage time, on every third count and not too soon after the last one
        long usageTimeMillis = System.currentTimeMillis() - startTime;
        int launchCount = App.instance.count;
        boolean shouldShowRewardedAds = (usageTimeMillis > 15000L) &&
                (launchCount % 3 == 1) &&
                (System.currentTimeMillis() - App.instance.lastTime > 10000L);

        if (shouldShowRewardedAds) {
            AdManager adManager = AdManager.instance;
            AdUnit adUnit = AdUnitIds.adUnitSet5;
            // The count goes up only when an ad is ready, but showAd is called either way. The
            // finishing work runs from its callback.
            if (adManager.isAdReady(this, adUnit)) {
                App.instance.incrementCount();
            }
            adManager.showAd(this, adUnit, new ActionCallback() {
                @Override
                public void onAction() {
                    // Posts the event, closes the screen and stamps lastTime, which the 10-second
                    // gap above is measured from.
                    EventBus.getDefault().post(new EventTop4BackAds());
                    finish();
                    App.instance.lastTime = System.currentTimeMillis();
                }
            });
        } else {
            // This calls the superclass directly because onBackPressed here calls back into this
            // method; calling it on this object would loop.
            super.onBackPressed();
        }
    }

    /**
     * Launch the speech recognition activity.
     *
     * @param startCode request code the recognition result comes back with
     */
    private void startVoiceRecognition(int startCode) {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        try {
            startActivityForResult(intent, startCode);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        handleBackPress();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Receive the origin or destination address picked in the search screen
        if (resultCode == 837 ||
                (resultCode == Activity.RESULT_OK && data != null)) {
            Bundle bundle = data.getExtras();
            // Slot 0 holds the origin name and slot 1 the destination name.
            String[] strAddresses = new String[4];
            switch (requestCode) {
                // 275 is a tapped origin pick and 278 is an origin found from voice text; both
                // deliver the bean under "data".
                case 275:
                case 278:
                    // The flag is cleared first, and updateLocationFlag recomputes it from the
                    // field texts once a name is shown.
                    isUsingMyLocation = false;
                    originAddress = (AddressResultBean) bundle.getSerializable("data");
                    if (originAddress == null) {
                        return;
                    } else if (originAddress.getDisplay_name() != null) {
                        strAddresses[0] = originAddress.getDisplay_name();
                    }
                    // A bean without a display name is resolved by OriginLookup on the IO
                    // scheduler. The outcome goes to RouteOriginCallback on the main thread
                    // instead of being written to the field here.
                    if (TextUtils.isEmpty(strAddresses[0])) {
                        OriginLookup originSearcher = new OriginLookup(this);
                        new AddressObservable<>(originSearcher)
                                .subscribeOn(Schedulers.IO)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new ConsumerObserver<>(new RouteOriginCallback(this)));
                    } else if (!TextUtils.isEmpty(strAddresses[0])) {
                        AnalyticsLogger.logEventWithParam("routefinder", "origin_enter");
                        mTvSrc.setText(strAddresses[0]);
                        updateLocationFlag();
                    }
                    break;

                // The destination counterpart of the origin branch. Here isUsingMyLocation is not
                // cleared before updateLocationFlag runs.
                case 274:
                case 279:
                    destinationAddress = (AddressResultBean) bundle.getSerializable("data");
                    if (destinationAddress == null) {
                        return;
                    } else if (destinationAddress.getDisplay_name() != null) {
                        strAddresses[1] = destinationAddress.getDisplay_name();
                    }
                    if (TextUtils.isEmpty(strAddresses[1])) {
                        DestinationLookup desSearcher = new DestinationLookup(this);
                        new AddressObservable<>(desSearcher)
                                .subscribeOn(Schedulers.IO)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new ConsumerObserver<>(new DestinationFailureHandler(this)));
                    } else if (!TextUtils.isEmpty(strAddresses[1])) {
                        AnalyticsLogger.logEventWithParam("routefinder", "destination_enter");
                        mTvDes.setText(strAddresses[1]);
                        updateLocationFlag();
                    }
                    break;
            }
        }

        // Passes the first recognized phrase to the search screen as SEARCH_KEY. The bean it
        // returns comes back under 278 or 279 and is handled by the branches above.
        if (resultCode == Activity.RESULT_OK && requestCode == 276) {
            ArrayList<String> result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            String src = result.get(0);
            isOriginSelection = true;
            Intent intent = new Intent(this, OSMSearchResultActivity.class);
            intent.putExtra("SEARCH_KEY", src);
            startActivityForResult(intent, 278);
        } else if (resultCode == Activity.RESULT_OK && requestCode == 277) {
            ArrayList<String> result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            String des = result.get(0);
            isOriginSelection = false;
            Intent intent = new Intent(this, OSMSearchResultActivity.class);
            intent.putExtra("SEARCH_KEY", des);
            startActivityForResult(intent, 279);
        } else if (requestCode == 200) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) ==
                    PackageManager.PERMISSION_GRANTED) {
                mapView.setVisibility(View.VISIBLE);
                routeFinderBannerAds.setBackgroundResource(R.drawable.bg_radius_15_white);
                rlRouteFinderAdsRoot.setPadding(0, AppUtil.dpToPx(17.0f), 0, AppUtil.dpToPx(17.0f));
                rlRouteFinderAdsRoot.setBackgroundColor(Color.parseColor("#F5FAFF"));
                mIvLocate.setVisibility(View.VISIBLE);
                mTvSrc.setText(getString(R.string.my_location));
                requestLocationPermission();
                showMyLocation();
            }
        }
    }

    /**
     * Sets isUsingMyLocation when either field reads exactly the localized "my location" text
     * after trimming, then refreshes the find button. For example, an origin of "my location" and
     * a typed destination give true.
     */
    public void updateLocationFlag() {
        if (mTvSrc.getText().toString().trim().equals(getString(R.string.my_location))
                || mTvDes.getText().toString().trim().equals(getString(R.string.my_location))) {
            isUsingMyLocation = true;
        } else {
            isUsingMyLocation = false;
        }
        updateFindButton();
    }

    /**
     * Puts every mode icon back to its unpressed image.
     */
    private void resetModeIcons() {
        mIvDrive.setImageResource(R.drawable.ic_route_step_mode_drive);
        mIvRide.setImageResource(R.drawable.ic_route_step_mode_ride);
        mIvWalk.setImageResource(R.drawable.ic_route_step_mode_walk);
    }

    /**
     * Cancels the loading dialog held in the dialog field so it does not outlive the activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (dialog != null) {
            dialog.cancel();
        }
    }


    /**
     * Called when the route search succeeds.
     */
    @Override
    public void onSuccess(Object result) {
        // Progress is dismissed before the null check, so an empty result still clears the
        // spinner.
        dismissProgress();
        if (result == null) return;
        // Brings the result panel up from hidden to collapsed.
        mSlidingupRouteContainer.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        NavigationBean navigationBean = (NavigationBean) result;
        List<NavigationBean.RoutesBean> routes = navigationBean.getRoutes();
        if (routes != null && routes.size() > 0) {
            int size = routes.size();
            // Clears the inherited followMyLocation flag before the camera is moved to the route.
            followMyLocation = false;

            //make polyline
            ArrayList<GeoPoint2> geoPoints = new ArrayList<>();
            double distance = routes.get(0).getDistance();
            double time = routes.get(0).getDuration();
            // Converts metres to kilometres with one decimal, using the default locale. For
            // example, 12345 gives "12.3".
            String metre = String.format("%.1f", ((double) distance / 1.0) / 1000.0);
            String min, hour, day, s;
            // The duration is in seconds and each part is truncated. For example, 93784 s gives 3
            // minutes, 2 hours and 1 day.
            min = (int) (time / 60 % 60) + "min";
            hour = (int) (time / 60 / 60 % 24) + "hour";
            day = (int) (time / 60 / 60 / 24) + "day";

            // The int cast applies to time before the divisions, so this is whole-day arithmetic.
            // For example, 93784 s gives "1day2hour3min", and 86400 s gives "1day0hour" because
            // the hour part is kept even when it is zero.
            if ((int) time / 60 / 60 / 24 > 0) { //More than one day
                if ((int) (time / 60 % 60) > 0) {
                    s = day + hour + min;
                } else {
                    s = day + hour;
                }
            } else if ((int) time / 60 / 60 > 0) { //more than one hour
                if ((int) (time / 60 % 60) > 0) {
                    s = hour + min;
                } else {
                    s = hour;
                }
            } else {
                // Under an hour, only minutes are shown, so 45 s reads "0min".
                s = min;
            }

            mTvTime.setText(s);
            mTvDistance.setText(metre + "km");
            // Only the first leg of the first route feeds the list and the polyline.
            List<NavigationBean.RoutesBean.LegsBean> legs = routes.get(0).getLegs();
            voiceInstructions = new ArrayList<>();
            if (legs != null && legs.size() > 0) {
                List<NavigationBean.RoutesBean.LegsBean.StepsBean> steps = legs.get(0).getSteps();
                if (steps != null && steps.size() > 0) {
                    for (int i = 0; i < steps.size(); i++) {
                        List<NavigationBean.RoutesBean.LegsBean.StepsBean.VoiceInstructionsBean> voiceInstructionsBeans = steps.get(i).getVoiceInstructions();
                        if (voiceInstructionsBeans != null && voiceInstructionsBeans.size() > 0) {
                            // The header entry is added once, before the first step that has
                            // instructions. If no step has any, the list stays empty.
                            if (voiceInstructions.size() == 0) {
                                NavigationBean.RoutesBean.LegsBean.StepsBean.VoiceInstructionsBean headerViewBean = new NavigationBean.RoutesBean.LegsBean.StepsBean.VoiceInstructionsBean();
                                headerViewBean.setViewType(1);
                                voiceInstructions.add(headerViewBean);
                            }
                            voiceInstructions.addAll(voiceInstructionsBeans);
                        }
                        //Routing information
                        List<List<Double>> currentPathPoints = steps.get(i).getGeometry().getCoordinates();
                        if (currentPathPoints != null && currentPathPoints.size() > 0) {
                            for (int j = 0; j < currentPathPoints.size(); j++) {
                                geoPoints.add(new GeoPoint2(currentPathPoints.get(j).get(1), currentPathPoints.get(j).get(0)));
                            }
                        }

                    }
                }
                // The adapter gets the travel mode before the data, so the rows are built with the
                // current mode.
                stepsAdapter.travelMode = travelMode;
                stepsAdapter.setDatas(voiceInstructions);
            }
            // With no path points, the earlier polyline and markers stay on the map unchanged.
            if (geoPoints.size() <= 0) return;
            if (routeOverlay != null) {//Have routes
                mapView.getOverlays().remove(routeOverlay);
            }
            // The labelled block lets "break zoomToRoute" skip the camera move when the current
            // position is unknown, while the marker code after it still runs.
            zoomToRoute:
            if (mapView != null) {
                routeOverlay = new RoutePolyline(mapView);
                routeOverlay.outlinePaint.setStrokeWidth(10.0f);
                routeOverlay.setPoints(geoPoints);
                routeOverlay.outlinePaint.setColor(ContextCompat.getColor(this, R.color.route_color));
                routeOverlay.styleCode = "134";
                routeOverlay.layerCode = "1111";
                routeOverlay.routePolylineListener = new OsmRouteListener(OSMRouteActivity.this);
                mapView.getOverlays().add(routeOverlay);

                // Automatic map zooming and moving
                GeoBounds bounds = routeOverlay.getBounds();
                GeoPoint2 center = new GeoPoint2(bounds.getCenterLat(), bounds.getCenterLon());
                // Picks the zoom that fits the route bounds inside the map minus a 50 dp margin on
                // each side.
                double zoomLevel = MapView.getTileSystem().getBoundingBoxZoom(bounds, mapView.getWidth() - AppUtil.contextDpToPx(this, 50.0f) * 2, mapView.getHeight() - AppUtil.contextDpToPx(this, 50.0f) * 2);
                // When the current position is one end of the route, the distance from it to the
                // other picked address decides whether to zoom in close. Which address is used
                // depends on isOriginSelection.
                if (isUsingMyLocation) {
                    //Use current location
                    GeoPoint currentPoint = currentGeoPoint;
                    if (currentPoint == null) break zoomToRoute;
                    if (!isOriginSelection) {
                        if (destinationAddress != null) {
                            // haversineDistance takes longitude before latitude for both points,
                            // and a result under 200 forces zoom 17.
                            double distanceToDestination = AppUtil.haversineDistance(
                                    currentPoint.getLongitude(), currentPoint.getLatitude(),
                                    destinationAddress.getLon(), destinationAddress.getLat()
                            );
                            if (distanceToDestination < 200.0) {
                                zoomLevel = 17.0; // Zoom in to the maximum level (17)
                            }
                        }
                    } else {
                        if (originAddress != null) {
                            double distanceToOrigin = AppUtil.haversineDistance(
                                    currentPoint.getLongitude(), currentPoint.getLatitude(),
                                    originAddress.getLon(), originAddress.getLat()
                            );
                            if (distanceToOrigin < 200.0) {
                                zoomLevel = 17.0; // Zoom in to the maximum level (17)
                            }
                        }
                    }
                } else {
                    //Use custom location
                    if (destinationAddress != null) {
                        double distanceBetweenAddresses = AppUtil.haversineDistance(
                                originAddress.getLon(), originAddress.getLat(),
                                destinationAddress.getLon(), destinationAddress.getLat()
                        );
                        if (distanceBetweenAddresses < 200.0) {
                            zoomLevel = 17.0; // Zoom in to the maximum level (17)
                        }
                    }
                }

                // Never zoom in further than 17
                if (zoomLevel > 17.0) {
                    zoomLevel = 17.0;
                }

                ((MapController) mapController).setCenter(center);
                try {
                    ((MapController) mapController).setZoom(zoomLevel);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            // Markers from earlier results are taken off the map before this route's start and end
            // markers are added to the list.
            for (int i = 0; i < markers.size(); i++) {
                MyLocationOverlay marker = markers.get(i);
                mapView.getOverlays().remove(marker);
            }
            markers.clear();

            double pass_lat_start = geoPoints.get(0).getLatitude();
            double pass_lng_start = geoPoints.get(0).getLongitude();
            double pass_lat_end = geoPoints.get(geoPoints.size() - 1).getLatitude();
            double pass_lng_end = geoPoints.get(geoPoints.size() - 1).getLongitude();
            // Index 0 places the start icon at the first path point and index 1 the end icon at
            // the last.
            addMarker(0, geoPoints.get(0));
            addMarker(1, geoPoints.get(geoPoints.size() - 1));
        }
    }

    /**
     * Builds a marker that uses the end icon for index 1 and the start icon for any other index.
     * It is kept in markers so the next result can remove it.
     */
    private void addMarker(int index, GeoPoint2 location) {
        MyLocationOverlay marker = new MyLocationOverlay(mapView);
        marker.setPosition(location);
        marker.anchorU = 1.5f;
        marker.anchorV = 2.5f;

        Bitmap btm = BitmapFactory.decodeResource(getResources(), R.drawable.ic_common_start_location_marker);
        if (index == 1) {
            btm = BitmapFactory.decodeResource(getResources(), R.drawable.ic_common_end_location_marker);
        }
        marker.icon = new BitmapDrawable(btm);
        marker.markerListener = new MyLocationOverlay.MarkerListener() {
        };
        markers.add(marker);
        mapView.getOverlays().add(marker);
    }

    /**
     * Called when the route search fails.
     */
    @Override
    public void onFailure(String e) {
        dismissProgress();
        Toast.makeText(activity, R.string.network_error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onGpsEnabled() {
        showMyLocation();
    }

}

/*
 * Runs the nearby-search screen: a map with a sliding panel whose grid lists place categories,
 * each built from a type key, a display name and two asset images. onCreate binds the views,
 * starts loading the map, fills the grid, and creates PlaceSearchListener for grid taps and
 * MapSearchListener for the map. Those listeners and NearbyPanelSlideListener all receive this
 * activity and work through its public fields. When the list shows a MenuPlaceAdapter,
 * onBackPressed restores the grid and removes the markers kept in markers; otherwise back leaves
 * the screen.
 */
package com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.activity;

import android.location.LocationManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Analytics;
import com.AppUtil;
import com.AdIconHelper;
import com.GiftClickListener;
import com.LocationHelper;
import com.MapInstance;
import com.MapMarker;
import com.MapSearchListener;
import com.NearbyPanelSlideListener;
import com.PlaceSearchListener;
import com.Subscription;
import com.google.android.gms.maps.SupportMapFragment;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.R;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.adapter.MenuPlaceAdapter;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.adapter.PlaceTypeAdapter;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.base.BaseMapActivity;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.enity.PlaceBean;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.enity.PlaceTypeBean;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.dialog.CustomDialogFragment;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.util.ArrayList;

public class SearchNearbyActivity extends BaseMapActivity {

    /**
     * Keys for the place categories, 41 in all. Position i must match entry i of the
     * place_type_showing_name string array and of the asset_list and asset_map folder listings,
     * because onCreate reads all four by the same index; the first 9 also go into
     * nearbyPlaceTypes.
     */
    public static final String[] placeTypes = new String[]{"restaurant", "cafe", "gas_station", "atm", "pharmacy",
            "convenience_store", "lodging", "bar", "parking",
            "department_store", "post_office", "bank", "hospital", "bus_station", "subway_station", "church", "gym",
            "movie_theater", "airport", "police", "taxi_stand", "train_station", "park", "zoo",
            "shopping_mall", "night_club", "amusement_park", "art_gallery",
            "bakery", "beauty_salon", "book_store", "courthouse", "hair_care", "hardware_store", "hindu_temple", "jewelry_store",
            "laundry", "library", "museum", "pet_store", "stadium"};

    @BindView(R.id.iv_back)
    public ImageView mBack;
    @BindView(R.id.tv_title)
    public TextView mTitle;
    @BindView(R.id.rv_search_place_type_list)
    public RecyclerView mRvSearchPlaceTypeList;
    @BindView(R.id.slidingup_route_container)
    public SlidingUpPanelLayout mSlidingupRouteContainer;
    @BindView(R.id.iv_right_icon)
    public ImageView mRightIcon;
    @BindView(R.id.iv_route_locate)
    public ImageView mIvRouteLocate;
    @BindView(R.id.rl_split_list)
    public RelativeLayout mSlider;
    @BindView(R.id.rl_panel_down)
    public RelativeLayout mPanelDown;
    @BindView(R.id.rl_loading)
    public RelativeLayout mLoading;
    @BindView(R.id.iv_loading)
    public ImageView mIvLoading;
    @BindView(R.id.iv_route_map_type)
    public ImageView mIvRouteMapType;
    @BindView(R.id.ll_root)
    public LinearLayout mLlRoot;
    @BindView(R.id.iv_gift)
    public ImageView ivGift;
    /**
     * Kept as fields so onBackPressed can put the same grid adapter and 3-column layout manager
     * back after the list has shown other content.
     */
    public GridLayoutManager gridLayoutManager;
    public PlaceTypeAdapter placeTypeAdapter;
    public ArrayList<PlaceTypeBean> placeTypeList;
    /**
     * Markers on the map for the current list; onBackPressed removes each one from the map before
     * clearing this list.
     */
    public ArrayList<MapMarker> markers;
    public ArrayList<PlaceBean> places;

    /**
     * The first 9 entries of allPlaceTypes, restaurant through parking, holding the same bean
     * objects.
     */
    public ArrayList<PlaceTypeBean> nearbyPlaceTypes;//附近可搜类型
    /**
     * Every category bean in placeTypes order, followed by the 7 empty padding beans that onCreate
     * adds.
     */
    public ArrayList<PlaceTypeBean> allPlaceTypes;

    /**
     * Locate button: logs the event, then asks for location permission through the inherited
     * requestLocationPermission2.
     */
    @OnClick(R.id.iv_route_locate)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_route_locate:
                Analytics.logEvent(context,"nearby","to_my_location");
                requestLocationPermission2();
                break;
        }
    }

    /**
     * Created in onCreate and attached to the map in onMapReady.
     */
    public MapInstance.AdListener mapListener;
    public PlaceTypeAdapter.PlaceTypeClickListener itemClickListener;
    /**
     * File names listed from the asset_list and asset_map asset folders, indexed in step with
     * placeTypes.
     */
    public String[] assetListNames;
    public String[] assetMapNames;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_nearby);
        ButterKnife.bind(this, getWindow().getDecorView());
        AppUtil.setupToolbar(this, getResources().getString(R.string.search_nearby));
        ivGift.setOnClickListener(new GiftClickListener(this));
        // The map fragment is declared in the layout, so it can be found right after
        // setContentView; the map itself arrives later in onMapReady.
        mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_route_map);
        mapFragment.getMapAsync(this);
        mSlidingupRouteContainer.setPanelHeight(context.getResources().getDimensionPixelSize(R.dimen.search_original_sliding_panel_height));
        applyMode(mLlRoot);
        AdIconHelper.setupGiftIcon(this, ivGift);
        //检查定位服务是否启用
        if (!locationManager2.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            // Shown only when the network location provider is off; the location setup below runs
            // either way.
            showEnableGpsDialog(this);
        }
        connectGoogleApi();
        markers = new ArrayList<>();
        places = new ArrayList<>();
        placeTypeList = new ArrayList<>();
        // Both listings need at least 41 names, or building the beans below throws
        // ArrayIndexOutOfBoundsException.
        assetListNames = AppUtil.listAssets(context, "asset_list");
        assetMapNames = AppUtil.listAssets(context, "asset_map");
        nearbyPlaceTypes = new ArrayList<>();
        allPlaceTypes = new ArrayList<>();
        for (int i = 0; i < placeTypes.length; i++) {
            PlaceTypeBean bean = new PlaceTypeBean(placeTypes[i],
                    context.getResources().getStringArray(R.array.place_type_showing_name)[i],
                    "file:///android_asset/asset_list/" + assetListNames[i],
                    "asset_map/" + assetMapNames[i]);
            allPlaceTypes.add(bean);
            // Only indexes 0 to 8 pass, and the same bean object goes into both lists.
            if (i < 9){
                nearbyPlaceTypes.add(bean);
            }
        }
        // pad the grid with empty items
        for(int i =0;i< 7;i++){
            allPlaceTypes.add(new PlaceTypeBean("", "", "", ""));
        }
        // 41 categories plus 7 padding beans make 48 items, which fill the 3-column grid as
        // exactly 16 rows.
        placeTypeList.addAll(allPlaceTypes);
        gridLayoutManager = new GridLayoutManager(context, 3);
        placeTypeAdapter = new PlaceTypeAdapter(context, placeTypeList, R.layout.item_search_place_type_list);
        mRvSearchPlaceTypeList.setAdapter(placeTypeAdapter);
        mRvSearchPlaceTypeList.setLayoutManager(gridLayoutManager);

        // Turns off nested scrolling, so the list's scrolls are not dispatched to a
        // nested-scrolling parent.
        mRvSearchPlaceTypeList.setNestedScrollingEnabled(false);
        mRvSearchPlaceTypeList.setLayoutManager(gridLayoutManager);
        Analytics.logPageView("search_nearby_page_display");
        NearbyPanelSlideListener panelSlideListener = new NearbyPanelSlideListener(this);
        // register the panel slide listener
        synchronized (mSlidingupRouteContainer.F) {
            mSlidingupRouteContainer.F.add(panelSlideListener);
        }

        // Both listeners get this activity; the grid adapter holds itemClickListener in its
        // listener field.
        itemClickListener = new PlaceSearchListener(this);
        mapListener = new MapSearchListener(this);
        placeTypeAdapter.listener = itemClickListener;
        // The returned Subscription is kept in subscriptions only when it is non-null; onMapReady
        // makes the same request again once the map is available.
        Subscription subscription = LocationHelper.requestLocationOnce(this, googleMap);
        if (subscription != null) {
            subscriptions.add(subscription);
        }
    }

    /**
     * Runs after getMapAsync delivers the map. Once the base class has handled the map, this sets
     * the map listener and an info-window adapter, then requests a location fix again.
     */
    @Override
    public void onMapReady(MapInstance map) {
        super.onMapReady(map);
        googleMap.setMapListener(mapListener);
        this.googleMap.setMarkerViewAdapter(new MapInstance.AdListener2() {
            @Override
            public View getWindowView(MapMarker marker) {
                // Every marker gets the same window: a fresh view from marker_window_search
                // showing the current mTitle text, with no data taken from the marker itself.
                View v = LayoutInflater.from(SearchNearbyActivity.this).inflate(R.layout.marker_window_search, null, true);
                TextView title = v.findViewById(R.id.text);
                title.setText(mTitle.getText());
                // Returning the view containing InfoWindow contents
                return v;
            }

            @Override
            public View getContentsView(MapMarker marker) {
                return null;
            }
        });
        Subscription subscription = LocationHelper.requestLocationOnce(this, googleMap);
        if (subscription != null) {
            subscriptions.add(subscription);
        }
    }

    @Override
    public void onGpsEnabled() {
        startLocationUpdates();
        startLocationUpdates();
    }

    @Override
    public void onBackPressed() {
        // A MenuPlaceAdapter on the list means it is showing something other than the category
        // grid, so back restores the grid instead of closing the screen.
        if (mRvSearchPlaceTypeList.getAdapter() instanceof MenuPlaceAdapter) {
            mSlidingupRouteContainer.setTouchEnabled(true);
            // Markers come off the map before the list is cleared, because clearing the list alone
            // would leave them drawn.
            for (int i = 0; i < markers.size(); i++) {
                markers.get(i).remove();
            }
            // Stops the loading animation and hides the loading overlay in case they are still
            // showing.
            mIvLoading.clearAnimation();
            mLoading.setVisibility(View.GONE);
            markers.clear();
            mRvSearchPlaceTypeList.setAdapter(placeTypeAdapter);
            mRvSearchPlaceTypeList.setLayoutManager(gridLayoutManager);
            // Restores MATCH_PARENT height for the grid; the cast requires the list's parent to be
            // a RelativeLayout, or it throws ClassCastException.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mRvSearchPlaceTypeList.getLayoutParams();
            layoutParams.height = RelativeLayout.LayoutParams.MATCH_PARENT;
            mRvSearchPlaceTypeList.setLayoutParams(layoutParams);
            mTitle.setText(R.string.search_nearby);
        } else {
            super.onBackPressed();
        }

    }

    /**
     * Layer button: shows CustomDialogFragment under the tag dialogFragment. Any earlier fragment
     * with that tag is removed in the same transaction, so only one such dialog stays attached.
     */
    @OnClick(R.id.iv_route_map_type)
    public void onViewClicked() {
        Analytics.logEvent(context,"nearby","switchlayer");
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        Fragment prev = getSupportFragmentManager().findFragmentByTag("dialogFragment");
        if (prev != null) {
            ft.remove(prev);
        }
        DialogFragment newFragment = new CustomDialogFragment();
        newFragment.show(ft, "dialogFragment");
    }

    @Override
    public boolean isOfflineMapPage() {
        return true;
    }


}

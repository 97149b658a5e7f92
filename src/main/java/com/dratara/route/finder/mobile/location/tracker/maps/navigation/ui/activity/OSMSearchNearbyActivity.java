/*
 * Hosts a map screen that lists nearby place categories in a sliding panel and shows search
 * results as markers. init() sets up the osmdroid map with a live location overlay, builds the
 * category grid from a fixed name list paired by index with a string array and two asset folder
 * listings, and attaches the adapter, panel slide listener and item click listener. Results come
 * back through onSuccess, which adds markers and zooms the map to fit them together with the
 * user's position. The back handler undoes that result state by removing the tracked markers and
 * restoring the category grid.
 */
package com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.activity;

import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.AddressSearcher;
import com.PanelSlideListener;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.R;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.adapter.MenuPlaceAdapter;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.adapter.PlaceTypeAdapter;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.base.BaseOpenStreetMapActivity;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.enity.FindNearbyBean;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.enity.PlaceBean;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.enity.PlaceTypeBean;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.dialog.CustomDialogFragment;
import com.OsmzoneOverlay;
import com.NearbyPlaceTypeClickListener;
import com.MapTileSources;
import com.RouteOverlayStyle;
import com.RoutePolyline;
import com.AnalyticsLogger;
import com.MyLocationOverlay2;
import com.AppUtil;
import com.LocationHelper;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.LocationCallback;
import com.GeoBounds;
import com.GeoPoint2;

import java.util.ArrayList;
import java.util.List;

import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;

/**
 * Receives address search results through AddressSearcher.AddressSearchCallback; both callbacks
 * first dismiss the progress indicator.
 */
public class OSMSearchNearbyActivity extends BaseOpenStreetMapActivity implements AddressSearcher.AddressSearchCallback {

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
    /**
     * Holds every category followed by seven empty filler entries.
     */
    public ArrayList<PlaceTypeBean> allPlaceTypes;
    /**
     * Holds only the first nine categories, restaurant through parking.
     */
    public ArrayList<PlaceTypeBean> nearbyPlaceTypes;
    public GridLayoutManager layoutManager;
    /**
     * Holds 41 category keys; index i must line up with entry i of R.array.place_type_showing_name
     * and of both asset folder listings.
     */
    public static final String placeTypeNames[] = {"restaurant", "cafe",
            "gas station", "atm", "pharmacy", "convenience store", "lodging",
            "bar", "parking", "department store", "post office", "bank",
            "hospital", "bus station", "subway station", "church", "gym",
            "movie theater", "airport", "police", "taxi stand",
            "train station", "park", "zoo", "shopping mall",
            "night club", "amusement park", "art gallery", "bakery",
            "beauty salon", "book store", "courthouse", "hair care",
            "hardware store", "hindu temple", "jewelry store", "laundry",
            "library", "museum", "pet store", "stadium"
    };
    /**
     * Backing list handed to placeTypeAdapter, so replacing its contents changes what the grid
     * shows.
     */
    public ArrayList<PlaceTypeBean> displayedPlaceTypes;
    public ArrayList<PlaceBean> places;
    /**
     * Markers from the latest result, tracked so the back handler can take them off the map.
     */
    public ArrayList<OsmzoneOverlay> placeMarkers;
    public String[] assetListFiles;
    public String[] assetMapFiles;
    public PlaceTypeAdapter placeTypeAdapter;
    public PlaceTypeAdapter.PlaceTypeClickListener itemClickListener;
    public List<OsmzoneOverlay> resultMarkers = new ArrayList<OsmzoneOverlay>();

    @Override
    public int getLayoutResId() {
        return R.layout.activity_osm_search_nearby;
    }

    @Override
    public void init() {
        AppUtil.setupToolbar(this, getResources().getString(R.string.search_nearby));
        mapView = findViewById(R.id.fragment_route_map);
        mapController = this.mapView.getController();
        // The location overlay goes onto the map first, so result markers added later sit on top
        // of it.
        MyLocationOverlay2 myLocationOverlay = new MyLocationOverlay2(this,new LocationCallback(this),mapView);
        myLocationOverlay.enable();
        mapView.getOverlays().add(myLocationOverlay);
        mapView.setTileSource(MapTileSources.DEFAULT_SOURCE);
        mapView.setTilesScaledToDpi(true);
        mapView.setMultiTouchControls(true);
        mapView.setBuiltInZoomControls(false);

        LocationHelper.requestLocationThen(this,mapController);
        // Starts the panel at its default collapsed height, taken from a dimension resource.
        mSlidingupRouteContainer.setPanelHeight(activity.getResources().getDimensionPixelSize(R.dimen.search_original_sliding_panel_height));
        applyMode(mLlRoot);
        // Shows the enable-location dialog only when a locationManager exists and its network
        // provider is off.
        if (locationManager != null && !locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            showEnableGpsDialog(this);
        }
        placeMarkers = new ArrayList<OsmzoneOverlay>();
        places = new ArrayList<PlaceBean>();
        displayedPlaceTypes = new ArrayList<PlaceTypeBean>();
        // Both listings are indexed by category position below, so each must hold at least 41
        // names or the loop throws ArrayIndexOutOfBoundsException.
        assetListFiles = AppUtil.listAssets(activity, "asset_list"); //file names in the "asset_list" asset folder
        assetMapFiles = AppUtil.listAssets(activity, "asset_map"); //file names in the "asset_map" asset folder
        nearbyPlaceTypes = new ArrayList<PlaceTypeBean>();
        allPlaceTypes = new ArrayList<PlaceTypeBean>();
        // Builds one PlaceTypeBean per key from the display name, an asset URL for the list icon
        // and an asset path for the map icon, all taken at the same index.
        for (int i = 0; i < placeTypeNames.length; i++) {
            PlaceTypeBean item = new PlaceTypeBean (placeTypeNames[i],
                    activity.getResources().getStringArray (R.array.place_type_showing_name)[i],
                    "file:///android_asset/asset_list/" + assetListFiles[i],
                    "asset_map/" + assetMapFiles[i]);
            allPlaceTypes.add(item);
            if (i < 9) {
                nearbyPlaceTypes.add (item);
            }
        }
        // 41 categories plus 7 fillers gives 48 cells, which fills exactly 16 rows of the 3-column
        // grid.
        for (int i = 0; i < 7; i++) {
            PlaceTypeBean dummyItem = new PlaceTypeBean ("", "", "", "");
            allPlaceTypes.add (dummyItem);
        }
        displayedPlaceTypes.addAll(allPlaceTypes);
        layoutManager = new GridLayoutManager (activity, 3);
        placeTypeAdapter = new PlaceTypeAdapter (activity, displayedPlaceTypes, R.layout.item_search_place_type_list);
        mRvSearchPlaceTypeList.setAdapter(placeTypeAdapter);
        mRvSearchPlaceTypeList.setLayoutManager(layoutManager);
        mRvSearchPlaceTypeList.setNestedScrollingEnabled(false);
        mRvSearchPlaceTypeList.setLayoutManager (layoutManager);

        mSlidingupRouteContainer.addPanelSlideListener(new PanelSlideListener(this));
        itemClickListener = new NearbyPlaceTypeClickListener(this);
        // Clicks are routed through the adapter's public listener field, which is set after the
        // adapter is already attached.
        placeTypeAdapter.listener = itemClickListener;

    }

    @Override
    public void onBackPressed() {
        // Only when the list is showing a MenuPlaceAdapter is the back press consumed to return to
        // the category grid; otherwise the activity handles it normally.
        if (mRvSearchPlaceTypeList.getAdapter() instanceof MenuPlaceAdapter) {
            mSlidingupRouteContainer.setTouchEnabled(true);
            // Removes every tracked marker from the map before the list is cleared, so none are
            // left behind.
            for (int i = 0; i < placeMarkers.size(); i++) {
                placeMarkers.get(i).removeFrom(mapView);
            }
            mIvLoading.clearAnimation();
            mLoading.setVisibility(View.GONE);
            placeMarkers.clear();
            mRvSearchPlaceTypeList.setAdapter(placeTypeAdapter);
            mRvSearchPlaceTypeList.setLayoutManager(layoutManager);
            // The cast requires the RecyclerView's parent to be a RelativeLayout; the height goes
            // back to MATCH_PARENT so the grid fills the panel again.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)mRvSearchPlaceTypeList.getLayoutParams();
            params.height = RelativeLayout.LayoutParams.MATCH_PARENT;
            mRvSearchPlaceTypeList.setLayoutParams(params);
            mTitle.setText(R.string.search_nearby);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the foreground, so permission is rechecked and the map recentres
        // on the user each time.
        requestLocationPermission();
        showMyLocation();
    }

    @Override
    public void onSuccess(Object result) {
        dismissProgress();
        // A null result only dismisses progress, and an empty list leaves the map as it is.
        if (result == null)
            return;
        // Unchecked cast: if the elements are not FindNearbyBean, the failure surfaces at get()
        // inside the loop, not here.
        List<FindNearbyBean> nearbyBeans = (List<FindNearbyBean>) result;
        if (nearbyBeans.size() > 0) {
            // add markers to map
            ArrayList<GeoPoint> waysPoints = new ArrayList<GeoPoint>                   ();
            for (int i = 0; i < nearbyBeans.size(); i++) {
                FindNearbyBean nearbyBean = nearbyBeans.get(i);
                OsmzoneOverlay marker = new OsmzoneOverlay(mapView);
                marker.type = nearbyBean.getType();
                marker.displayName = nearbyBean.getDisplay_name();
                GeoPoint2 resultPoint = new GeoPoint2(nearbyBean.getLat(),
                        nearbyBean.getLon());
                marker.setPosition(resultPoint);
                Drawable markerIcon = getResources().getDrawable(R.drawable.btn_search_map_place_type_result_target_marker);
                marker.setIcon(markerIcon);
                // These markers go into placeMarkers, which the back handler removes.
                placeMarkers.add(marker);
                mapView.getOverlays().add (marker);
                waysPoints.add (resultPoint);
            }
            // add user location point to bound
            waysPoints.add (currentGeoPoint);
            // fit the map to the bounds of all points
            RouteOverlayStyle resultRoutes = new RoutePolyline(mapView);
            resultRoutes.setPoints(waysPoints);
            GeoBounds boundingBox = resultRoutes.getBounds();
            GeoPoint2 resultCenter = new GeoPoint2 (boundingBox.getLatitude(), boundingBox.getLongitude());
            // Leaves a 50 dp margin on each side, subtracted twice per axis; if 50 dp converts to
            // 150 px on a 1080 px-wide map, the box is fitted into 780 px.
            double zoomLevel = MapView.getTileSystem().getBoundingBoxZoom(boundingBox, mapView.getWidth() - AppUtil.contextDpToPx(this, 50.0F) * 2,
                    mapView.getHeight() - AppUtil.contextDpToPx(this, 50.0F) * 2);
            mapController.zoomTo(zoomLevel);
            // Centering happens after the zoom, on the centre of the bounding box.
            mapController.setCenter(resultCenter);
        }

    }

    @Override
    public void onFailure(String e) {
        dismissProgress();
        // Every failure gets the same network error toast, whatever the message in e.
        Toast.makeText(activity, R.string.network_error, Toast.LENGTH_SHORT).show();
    }

    @OnClick({R.id.iv_route_locate, R.id.iv_route_map_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_route_locate:
                AnalyticsLogger.logEvent(activity, "nearby", "to_my_location");
                // Asks for permission again before recentring, in case it was denied earlier.
                requestLocationPermission();
                showMyLocation();
                break;
            case R.id.iv_route_map_type:
                AnalyticsLogger.logEvent(activity, "nearby", "switchlayer");
                FragmentTransaction fm = this.getSupportFragmentManager()
                        .beginTransaction();
                // Any dialog already shown under the same tag is removed in the same transaction,
                // so at most one map-type dialog is open.
                Fragment prev = this.getSupportFragmentManager()
                        .findFragmentByTag("dialogFragment");
                if (prev != null) {
                    fm.remove(prev);
                }
                CustomDialogFragment dialogFragment = new CustomDialogFragment();
                // show() adds the new dialog and commits the transaction that holds the removal.
                dialogFragment.show(fm, "dialogFragment");
                break;
        }
    }
}

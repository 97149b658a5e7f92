/*
 * Shows one place on an osmdroid map. init reads a JSON-encoded PlaceBean from the "passString"
 * intent extra, prepares the map view and a live-location overlay, and fills the name and address
 * views. onResume drops a marker on the place's coordinates and centers the map there.
 * onViewClicked serves the copy, locate, map-type and route buttons. placeBean stays null when the
 * extra is absent, and then onResume and the copy and route buttons return without acting.
 */
package com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.SensorManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.R;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.base.BaseOpenStreetMapActivity;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.enity.PlaceBean;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.dialog.CustomDialogFragment;
import com.MyLocationOverlay;
import com.MapTileSources;
import com.MyLocationOverlay2;
import com.AppUtil;
import com.LocationHelper;
import com.LocationCallback;
import org.osmdroid.api.IMapController;
import com.CoordinateConverter;
import com.GeoPoint2;

public class OSMPlaceNameActivity extends BaseOpenStreetMapActivity  {

    @BindView(R.id.tv_address)
    public TextView mAddress;

    @BindView(R.id.rl_cue)
    public RelativeLayout mCue;

    @BindView(R.id.layout)
    public RelativeLayout mLayout;

    @BindView(R.id.iv_route_locate)
    public ImageView mLocate;

    @BindView(R.id.tv_name)
    public TextView mName;

    /**
     * Bound to the copy button; its clicks arrive in onViewClicked as R.id.iv_copy.
     */
    @BindView(R.id.iv_copy)
    public ImageView mShare;

    @BindView(R.id.rl_pick_place)
    public RelativeLayout mTvPickPlace;
    @BindView(R.id.iv_route_map_type)
    public ImageView mIvRouteMapType;


    @BindView(R.id.rl_go_to_address)
    public RelativeLayout mGoToAddress;
    /**
     * These three are filled together from the intent extra in init, and placeName also becomes
     * the toolbar title.
     */
    public String placeAddress;
    public String placeName;
    public PlaceBean placeBean;

    /**
     * Receives clicks for the four views wired by the binding and branches on the view id; any
     * other id falls to default and does nothing.
     */
    @OnClick
    public void onViewClicked( View view) {
        switch (view.getId()) {
            case R.id.iv_copy:

                // Returns on a repeated tap reported by AppUtil.isDoubleClick, or when no place
                // was passed in, since the copy needs the place's coordinates.
                if (AppUtil.isDoubleClick() || placeBean == null) {
                    return;
                }
                CoordinateConverter.copyPlaceInfo(this, placeName, placeAddress, placeBean.getLatLng());
                break;
            case R.id.iv_route_locate:
                requestLocationPermission();
                showMyLocation();
                break;
            case R.id.iv_route_map_type:
                // Any earlier dialog tagged "dialogFragment" is removed in the same transaction
                // that show commits, so repeated taps leave a single map-type dialog on screen.
                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                Fragment prev = getSupportFragmentManager().findFragmentByTag("dialogFragment");
                if (prev != null) {
                    fragmentTransaction.remove(prev);
                }

                CustomDialogFragment dialogFragment = new CustomDialogFragment();
                dialogFragment.show(fragmentTransaction, "dialogFragment");
                break;
            case R.id.rl_go_to_address:
                if (placeBean == null) {
                    return;
                }
                // The destination is a "latitude,longitude" string built by concatenating the two
                // doubles; for example 48.85 and 2.35 give "48.85,2.35". The empty argument and
                // "driving" go unchanged to the base class.
                postDelayedPermissionTask(this,  "", placeBean.getLatLng().latitude + "," + placeBean.getLatLng().longitude, "driving");
                break;
            default:
                break;
        }
    }

    /**
     * The layout must contain every id that the binding class looks up, or binding throws.
     */
    @Override
    public int getLayoutResId() {
        return R.layout.activity_osm_place;
    }

    @Override
    public void init() {

        // Sets the window to full screen before the views are read. applyMode gets the root of the
        // inflated layout, which is the first child of the content frame.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        applyMode(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));

        boolean isIntentDataValid = true;

        // mapView and mapController are assigned before anything else uses the map, because the
        // overlay, the tile setup and onResume all depend on them.
        mapView = findViewById(R.id.fragment_route_map);
        mapController = mapView.getController();
        LocationHelper.getOsmdroidStorageDir().exists();

        // This overlay follows the device location and is added to the map's overlay list, so it
        // is drawn with the map.
        MyLocationOverlay2 myLocationOverlay = new MyLocationOverlay2(this, new LocationCallback(this), mapView);
        myLocationOverlay.enableMyLocation();
        mapView.getOverlays().add(myLocationOverlay);


        // Tiles come from MapTileSources.TILE_SOURCE and are scaled to screen density. Pinch zoom
        // stays on while the built-in zoom buttons are hidden.
        mapView.setTileSource(MapTileSources.TILE_SOURCE);
        mapView.setTilesScaledToDpi(true);

        mapView.setMultiTouchControls(true);
        mapView.setBuiltInZoomControls(false);

        // Without the extra, placeBean, placeName and placeAddress stay null, and init returns
        // before the toolbar and text views are set.
        if (!getIntent().hasExtra("passString")) {
            isIntentDataValid = false;
        } else {
            String passString = getIntent().getStringExtra("passString");
            // Gson parses the extra into a PlaceBean, and the name and address are copied out for
            // the views and the copy action.
            placeBean = new Gson().fromJson(passString, PlaceBean.class);
            placeName = placeBean.getName();
            placeAddress = placeBean.getAddress();

            placeBean.getLatLng();

            // The sensor service is fetched only when a place was passed in.
            sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        }

        if (!isIntentDataValid) {
            return;
        }

        AppUtil.setupToolbar(OSMPlaceNameActivity.this,placeName);

        mName.setText(placeName);
        mAddress.setText(placeAddress);
    }

    /**
     * Runs on every resume after init and needs placeBean; when it is null, the map is left
     * untouched.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (placeBean == null) {
            return;
        }

        // The place's coordinates are wrapped in a GeoPoint2 that serves both as the marker
        // position and as the new map center.
        GeoPoint2 point = new GeoPoint2(placeBean.getLatLng().latitude, placeBean.getLatLng().longitude);

        MyLocationOverlay myLocationOverlay = new MyLocationOverlay(mapView);

        myLocationOverlay.setPosition(point);
        myLocationOverlay.anchorU = 0.5f;
        myLocationOverlay.anchorV = 1.0f;

        // The marker icon is decoded from R.drawable.btn_find_marker and wrapped in a
        // BitmapDrawable before it is assigned.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.btn_find_marker);
        BitmapDrawable drawable = new BitmapDrawable(bitmap);

        myLocationOverlay.icon = drawable;
        // After the marker is added, the map is zoomed to level 15 and centered on the place.
        mapView.getOverlays().add(myLocationOverlay);

        ((IMapController) mapController).setZoom(15);
        ((IMapController) mapController).setCenter(point);


    }
}

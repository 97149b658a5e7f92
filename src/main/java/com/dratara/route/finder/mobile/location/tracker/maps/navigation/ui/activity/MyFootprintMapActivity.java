/*
 * Shows the user's saved places for one day or one month on a map, with a place count, a total
 * path length and a share button. onCreate binds the views, starts a places client and asks for
 * the map. Most of the work happens in onMapReady. It sets the padding and marker handling and
 * starts location updates when fine location is granted. It then reads the date from the intent
 * extras, loads places through LocationDatabaseHelper and fits the camera to them. onDestroy
 * removes the location listener that onMapReady registered.
 */
package com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.AppUtil;
import com.AppUtils;
import com.AddPlaceMarkerTask;
import com.ConnectionResult;
import com.LocationDatabaseHelper;
import com.LocationTracker2;
import com.LocationUpdateListener;
import com.MapException;
import com.MapInstance;
import com.MapMarker;
import com.MapShareClickListener;
import com.MarkerClickHandler;
import com.MarkerOptions;
import com.ObjectWrapper;
import com.PlacesClient;
import com.Places;
import com.ServicesChecker;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.R;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.base.BaseMapActivity;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.enity.PlaceBean;

import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

public class MyFootprintMapActivity extends BaseMapActivity implements ActivityCompat.OnRequestPermissionsResultCallback
        , PlacesClient.ConnectionCallbacks, PlacesClient.OnConnectionFailedListener {


    /**
     * Used as the zero for the top and bottom map padding.
     */
    public static final int DEFAULT_FLAG = 0;
    @BindView(R.id.iv_back)
    public ImageView mIvBack;
    @BindView(R.id.rl_share_footprint)
    public RelativeLayout mRlShareFootprint;
    @BindView(R.id.root_view)
    public RelativeLayout mRootView;
    @BindView(R.id.rl_map_container)
    public RelativeLayout mRlMapContainer;
    @BindView(R.id.tv_date)
    public TextView mTvDate;
    @BindView(R.id.tv_place_number)
    public TextView mTvPlaceNumber;
    @BindView(R.id.tv_distance_number)
    public TextView mTvDistanceNumber;
    @BindView(R.id.rl_for_share)
    public RelativeLayout mRlForShare;
    /**
     * Places loaded for the chosen date, in the order the database helper returns them; the
     * distance total follows this order.
     */
    public ArrayList<PlaceBean> places;
    /**
     * 0 means no date was given and nothing is loaded, 1 means a whole month and 2 a single day;
     * set from the intent in onMapReady.
     */
    public int dateMode;
    public Context context;
    public ArrayList<MapMarker> markers;
    public Bitmap footprintBitmap;
    public FileOutputStream outputStream;
    public String filePath;
    public MapMarker selectedMarker;
    /**
     * Built in onCreate as a MarkerClickHandler and installed on the map in onMapReady.
     */
    public MapInstance.MapOptions markerClickListener;
    public LatLng currentLatLng2;
    public LocationManager locationManager6;
    /**
     * Kept so that a later onMapReady can remove the old listener first, and so that onDestroy can
     * stop the updates.
     */
    private LocationUpdateListener footprintListener;
    /**
     * Text shown by every marker's info window; the adapter reads it each time a window is built,
     * so whatever it holds then is what appears.
     */
    public String addressText;

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        onBackPressed();
    }

    @Override
    public void onMapReady(MapInstance googleMap) {
        // The base setup runs first; every step below works on this.googleMap rather than on the
        // parameter.
        super.onMapReady(googleMap);
        // Padding is 40 dp turned into pixels: at density 2.0 that is 80 px on the left and right,
        // and none at the top and bottom.
        int paddingDpi = (int) (40 * context.getResources().getDisplayMetrics().density);
        try {
            this.googleMap.delegate.setPadding(paddingDpi, DEFAULT_FLAG, paddingDpi, DEFAULT_FLAG);
        } catch (RemoteException e) {
            // A RemoteException from the map delegate is rethrown unchecked as MapException, here
            // and for both camera calls further down.
            throw new MapException(e);
        }
        this.googleMap.setOnMarkerClickListener(markerClickListener);
        // No custom frame is returned; the contents view is inflated fresh each time and shows the
        // shared addressText, so every marker shows the same text.
        this.googleMap.setInfoWindowAdapter(new MapInstance.AdListener2() {
            @Override
            public View getInfoWindow(MapMarker marker) {
                return null;
            }

            @Override
            public View getInfoContents(MapMarker marker) {
                View view = LayoutInflater.from(context).inflate(R.layout.marker_view_search, null, true);
                TextView address = view.findViewById(R.id.address);
                address.setText(addressText);
                return view;
            }
        });

        // Without fine location permission the method returns here, so no updates start, no
        // places, date or distance are loaded and the share button gets no listener.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) !=
                PackageManager.PERMISSION_GRANTED) {
            return;
        }
        locationManager6 = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // The provider may be null; then no last location is read and no updates are requested.
        String s = LocationTracker2.getBestProvider(locationManager6);
        Location location;
        if (locationManager6 != null && s != null) {
            location = locationManager6.getLastKnownLocation(s);
            // Drops the listener from an earlier call before adding a new one, so repeated calls
            // do not stack listeners.
            if (footprintListener != null) locationManager6.removeUpdates(footprintListener);
            footprintListener = new LocationUpdateListener(this);
            // Updates come from the chosen provider at most every 1000 ms with no minimum
            // distance, and they keep going to this listener until onDestroy removes it.
            locationManager6.requestLocationUpdates(s, 1000, 0, footprintListener);
        } else {
            location = null;
        }
        // The last known fix only gates this block; the camera and the marker use getCurrentLatLng
        // instead.
        if (location != null) {
            // A result of 0 is treated as available; any other value shows the toast.
            if (ServicesChecker.checkAvailability(this) == 0) {
                currentLatLng2 = getCurrentLatLng();
                // The location marker is replaced, not created, so if none exists yet the camera
                // is not moved here.
                if (locationMarker != null) {
                    if (currentLatLng2 != null) {
                        this.googleMap.moveCamera(AppUtils.newLatLngZoom(currentLatLng2, 13));
                        locationMarker.remove();
                        MarkerOptions markerOptions = new MarkerOptions();
                        markerOptions.position(currentLatLng2);
                        markerOptions.icon = AppUtils.resourceToDescriptor(R.drawable.ic_common_current);
                        locationMarker = this.googleMap.addMarker(markerOptions);
                    }
                }

            } else {
                Toast.makeText(context, R.string.no_google_player_service, Toast.LENGTH_SHORT).show();
            }
        }

        places = new ArrayList<>();
        // -1 marks a value that is absent from the intent.
        int year = -1, month = -1, dateSum = -1;
        if (getIntent().hasExtra("year")) {
            year = getIntent().getIntExtra("year", -1);
        } else {
            dateMode = 0;
        }
        if (getIntent().hasExtra("month")) {
            month = getIntent().getIntExtra("month", -1);
        } else {
            dateMode = 0;
        }
        // The dateSum extra decides the mode last, even when year or month was missing: -1 picks a
        // whole month and any other value a single day. Without it, the mode is 0 if year or month
        // was missing and otherwise keeps its earlier value.
        if (getIntent().hasExtra("dateSum")) {
            dateSum = getIntent().getIntExtra("dateSum", -1);
            if (dateSum == -1) {
                dateMode = 1;   // monthly mode
            } else {
                dateMode = 2;   // single date mode
            }
        }

        // With no mode nothing is loaded and the share listener at the end is never set.
        if (dateMode == 0) return;
        LocationDatabaseHelper databaseHelper = new LocationDatabaseHelper(context);
        databaseHelper.openDatabase();
        if (dateMode == 2) {
            places = databaseHelper.getPlacesOnDate(year, month, dateSum);
            mTvDate.setText(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(year, month, dateSum)));
        } else if (dateMode == 1) {
            places = databaseHelper.getPlacesInMonth(year, month);
            // Day 10 only picks some date inside the month; the format shows just the month name
            // and the year.
            mTvDate.setText(new SimpleDateFormat("MMMM, yyyy", Locale.ENGLISH).format(new Date(year, month, 10)));
        }
        mTvPlaceNumber.setText(places.size() + "");
        float distance = 0.0f;
        LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
        // Distance sums the straight-line gap from each place to the next in list order, so n
        // places add n-1 legs and a single place gives 0.
        if (places != null && places.size() > 0) {
            for (int i = 0; i < places.size(); i++) {
                PlaceBean placeBean = places.get(i);
                float[] results = new float[3];
                if (i < places.size() - 1) {
                    PlaceBean nextPlaceBean = places.get(i + 1);
                    Location.distanceBetween(
                            placeBean.getLatLng().latitude, placeBean.getLatLng().longitude,
                            nextPlaceBean.getLatLng().latitude, nextPlaceBean.getLatLng().longitude, results
                    );
                    distance += results[0];
                }
                // Each place is handed to AddPlaceMarkerTask together with the shared
                // boundsBuilder; the bounds are built only after the loop ends.
                runOnUiThread(new AddPlaceMarkerTask(this, placeBean, boundsBuilder));
            }
            // Under 1000 m the total is shown in km with one decimal, so 640 m gives 0.6; from
            // 1000 m it is rounded to whole km, so 2400 m gives 2.
            String m = distance < 1000 ? String.format("%.1f", distance / 1000) : Integer.toString(Math.round(distance / 1000));
            mTvDistanceNumber.setText(m + " km");
            if (ServicesChecker.checkAvailability(this) == 0) {
                // The camera is fitted to all collected places with a padding of 50, on top of the
                // map padding set above.
                LatLngBounds bounds = boundsBuilder.build();
                ObjectWrapper cameraUpdate;
                try {
                    cameraUpdate = AppUtils.getCameraUpdateFactory().newLatLngBounds(bounds, 50);
                    Objects.requireNonNull(cameraUpdate, "null reference");
                } catch (RemoteException e) {
                    throw new MapException(e);
                }
                try {
                    this.googleMap.delegate.moveCamera(cameraUpdate);
                } catch (RemoteException e) {
                    throw new MapException(e);
                }
            } else {
                Toast.makeText(context, R.string.no_google_player_service, Toast.LENGTH_SHORT).show();
            }
        }
        // Reached only when a date mode was found, so the share button works only for a loaded day
        // or month.
        mRlShareFootprint.setOnClickListener(new MapShareClickListener(this));

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Views are bound and styled before context is set; context must be set here because
        // onMapReady and the info window read it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_footprint);
        ButterKnife.bind(this, getWindow().getDecorView());
        AppUtil.setupToolbar(this, getString(R.string.my_footprint));

        applyMode(mRootView);

        context = this;
        markers = new ArrayList<>();

        // The result is unused here; onMapReady checks again before each camera move.
        ServicesChecker.checkAvailability(this);
        PlacesClient.Builder builder = new PlacesClient.Builder(this);
        builder.addApi(Places.PLACES_API);
        builder.addApi(Places.GEO_DATA_API);
        builder.addConnectionCallbacks(this);
        builder.addOnConnectionFailedListener(this);
        // Stored in the base class's googleApiClient and connected at once; the callbacks below
        // are empty, so connection results change nothing on screen.
        googleApiClient = builder.build();
        googleApiClient.connect();

        mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_route_map);
        // If the fragment is missing, onMapReady never runs and nothing is loaded.
        if (mapFragment != null) mapFragment.getMapAsync(this);

        markerClickListener = new MarkerClickHandler(this);
    }

    @Override
    public void onDestroy() {
        // Stops updates before the base teardown and clears the field so a stale listener is not
        // removed twice.
        if (locationManager6 != null && footprintListener != null) {
            locationManager6.removeUpdates(footprintListener);
            footprintListener = null;
        }
        super.onDestroy();
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }
}

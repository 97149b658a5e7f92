/*
 * Shows the stored history of places as a list grouped by month and day, with a switch for the
 * background record service and a button for marking a location. onCreate checks location
 * permissions, opens the database and starts a thread running LoadHistoryTask. It then sets the
 * switch from running services and preferences, and wires the RecyclerView adapter and listeners.
 * The shared list mItems is filled by buildItems; the refresh receiver, registered only between
 * onResume and onPause, clears it, rebuilds it and notifies the adapter. A second receiver,
 * registered until onDestroy, copies a place name and address into the open mark-location dialog.
 */
package com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.activity;

import android.Manifest;
import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.AdIconHelper;
import com.AdConfig;
import com.AdUnitIds;
import com.AppUtil;
import com.BannerAdListener2;
import com.CoordinateConverter;
import com.DayHeaderItem;
import com.HeadClickListener;
import com.HistoryMapSwitchListener;
import com.FootMarkActivityListener;
import com.LoadHistoryTask;
import com.LocationDatabaseHelper;
import com.MonthHeaderItem;
import com.StringBuilders;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.maps.model.LatLng;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.R;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.adapter.FootMarkAdapter;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.base.BaseMapActivity;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.enity.HistoryPlaceBean;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.dialog.MarkLocationDialog;

import java.util.ArrayList;
import java.util.Date;

public class HistoryMapActivity extends BaseMapActivity {

    /**
     * Assigned in the static block below; it is the loop start in buildItems, the default for the
     * refresh extra, and the base of the refresh check, where ZERO + 5 gives 5.
     */
    public static final int ZERO;

    static {
        ZERO = 0;
    }

    /**
     * Opened in onCreate only when a location permission is granted; otherwise it stays null,
     * which onDestroy checks before closing.
     */
    public LocationDatabaseHelper mDatabase;
    public FootMarkAdapter mAdapter;
    public RecyclerView mRecyclerView;
    /**
     * Set only when the network provider is enabled and has a last known fix; otherwise it stays
     * null.
     */
    public LatLng mLastLocation;
    public IntentFilter mRefreshFilter;
    /**
     * Created in onCreate before the permission check, so onResume can register it even when
     * onCreate returns early.
     */
    public RefreshListReceiver mRefreshReceiver;
    public Context mContext;
    /**
     * Read by DialogAddressReceiver while showing, and dismissed in onDestroy.
     */
    public MarkLocationDialog mMarkDialog;
    public BroadcastReceiver mDialogReceiver;
    public PopupMenu mPopupMenu;

    @BindView(R.id.ic_history_head)
    public Button mLlHead;

    @BindView(R.id.iv_switch)
    public ImageView mSwitchButton;
    @BindView(R.id.root_view)
    public LinearLayout mRootView;
    @BindView(R.id.short_ad)
    public NativeAdView unifiedNativeAdView;
    public MainActivity.NativeAd mShortNativeAd;

    /**
     * Raw list holding MonthHeaderItem, DayHeaderItem and HistoryPlaceBean entries in display
     * order; the adapter is built on this same instance, so appending to it in place is what the
     * adapter shows.
     */
    public ArrayList mItems = new ArrayList();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);
        mContext = this;
        // Fills the @BindView fields and the back-click handler; it must run before mLlHead and
        // unifiedNativeAdView are used below.
        ButterKnife.bind(this,getWindow().getDecorView());

        mShortNativeAd = new MainActivity.NativeAd();

        // Binds the NativeAd holder's fields to views inside unifiedNativeAdView, so
        // bindLocatorCard receives its icon, name, description and button.
        ButterKnife.bind(mShortNativeAd,unifiedNativeAdView);
        AdIconHelper.bindLocatorCard(this, unifiedNativeAdView, mShortNativeAd.ivIcon,
                mShortNativeAd.tvName, mShortNativeAd.tvDescription, null, mShortNativeAd.button, "94GPS_location_history");
        AppUtil.loadAdaptiveBanner(this, R.id.banner, AdUnitIds.adUnitSet12, new BannerAdListener2(this));
        mLlHead.setText( StringBuilders.newBuilderWith("+  ").append(this.getString(R.string.mark_location)).toString() );

        applyMode(mRootView);
        // Only built here; onResume registers the receiver and onPause removes it.
        mRefreshFilter = new IntentFilter("refresh_business");
        mRefreshReceiver = new RefreshListReceiver();

        new ArrayList();
        // Set when neither location permission is granted; the rest of the setup is skipped then.
        boolean isGps = false;
        // If this returns null, isGps stays false, and setup continues without a last location.
        LocationManager lm = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
        if (lm != null) {
            if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                isGps = true;
            } else {
                if (lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                    // getCurrentLatLng is used only when the network provider has a last fix, so
                    // mLastLocation is null whenever there is none.
                    if (lm.getLastKnownLocation(LocationManager.NETWORK_PROVIDER) != null) mLastLocation = getCurrentLatLng();
                }
            }
        }
        // Returning here leaves mDatabase, mAdapter and mDialogReceiver unset; onDestroy
        // null-checks the database, and its try block catches the failed unregister of the dialog
        // receiver.
        if (isGps) return;
        mDatabase = new LocationDatabaseHelper(mContext);
        mDatabase.openDatabase();
        // The task gets the activity and runs concurrently with the rest of onCreate, so it can
        // finish before or after mAdapter is assigned below.
        new Thread(new LoadHistoryTask(this)).start();

        ActivityManager manager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        // Matches the record service by class name; a match selects the switch and stores the
        // service_start flag, and break stops at the first match.
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if ("com.dratara.route.finder.mobile.location.tracker.maps.navigation.service.UpdatePlaceService"
                    .equals(service.service.getClassName())) {
                mSwitchButton.setSelected(true);
                AdConfig.putFlag(mContext, "service_start", true);
                break;
            }
        }
        mSwitchButton.setOnClickListener(new HistoryMapSwitchListener(this));
        SharedPreferences prefs = mContext.getSharedPreferences("map_prefs",
                MODE_PRIVATE);
        // A stored true in map_prefs selects the switch and starts the record service.
        if (prefs.getBoolean("service_start", false)) {
            mSwitchButton.setSelected(true);
            CoordinateConverter.switchRecordService(true, mContext);
        }
        // History recording is switched on once by default.
        if (!mSwitchButton.isSelected()) {
            // settingHistory false means this default has not run yet; commit writes true
            // synchronously, so the service is switched on this way only once.
            boolean isHistory = AppUtil.getPrefBoolean(this, "settingHistory", false);
            if (!isHistory) {
                SharedPreferences.Editor editor = AppUtil.getPrefsEditor(this);
                editor.putBoolean("settingHistory", true);
                editor.commit();
                CoordinateConverter.switchRecordService(true, mContext);
                AdConfig.putFlag(mContext, "service_start", true);
                mSwitchButton.setSelected(true);
            }
        }

        mRecyclerView = findViewById(R.id.my_recycler_view);
        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        // The adapter shares mItems, so buildItems and the refresh receiver change what it shows
        // without setting a new list.
        mAdapter = new FootMarkAdapter(this, mItems);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.listener = new FootMarkActivityListener(this);
        mLlHead.setOnClickListener(new HeadClickListener(this));
        mDialogReceiver = new DialogAddressReceiver();
        // Registered here and unregistered in onDestroy, so dialog updates arrive even while
        // paused.
        registerReceiver(mDialogReceiver, new IntentFilter("REFRESH_DIALOG_ADDRESS"));
    }

    // Groups the stored places under month and day header items.
    public static ArrayList buildItems(HistoryMapActivity activity) {
        Object array;
        array = new ArrayList();
        // The database result replaces the empty list just created.
        array = activity.mDatabase.getHistoryPlaces();
        // -1 matches no Date month (0 to 11) or day (1 to 31), so the first place always gets both
        // headers; for places on 3 May, 3 May and 4 May the result is Month(May), Day(3), place,
        // place, Day(4), place.
        int lastMonth = -1;
        int day = -1;
        for (int i = ZERO; i < ((ArrayList)array).size(); i++) {
            Date date = ((HistoryPlaceBean)((ArrayList)array).get(i)).getDate();
            // Only the month is compared, so the year does not start a new month header by itself.
            if (date.getMonth() != lastMonth) {
                activity.mItems.add(new MonthHeaderItem(date.getYear(), date.getMonth()));
                lastMonth = date.getMonth();
                // Resetting day forces a day header after each month header, even when the day
                // number repeats, as with 5 April then 5 May.
                day = -1;
            }
            if (date.getDate() != day) {
                activity.mItems.add(new DayHeaderItem(date.getYear(), date.getMonth(), date.getDate()));
                day = date.getDate();
            }
            activity.mItems.add(((ArrayList)array).get(i));
        }
        // Returns the same list it appended to without clearing it first, so a caller rebuilding
        // the list clears it beforehand, as RefreshListReceiver does.
        return activity.mItems;
    }

    @Override public void onDestroy() {
        // Closes the helper's database field directly; mDatabase is null when onCreate returned
        // before opening it.
        if (mDatabase != null) mDatabase.database.close();
        if (mMarkDialog != null) mMarkDialog.dismiss();
        // The catch keeps onDestroy reaching super.onDestroy when the dialog receiver was never
        // registered.
        try {
            unregisterReceiver(mDialogReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @OnClick(R.id.iv_back) public void onViewClicked() {
        onBackPressed();
    }

    @Override public void onPause() {
        // Pairs with the registration in onResume.
        unregisterReceiver(mRefreshReceiver);
        super.onPause();
    }

    @Override public void onRestart() {
        super.onRestart();
    }

    @Override public void onResume() {
        registerReceiver(mRefreshReceiver, mRefreshFilter);
        super.onResume();
    }

    /**
     * Acts only on a refresh_list extra equal to 5; other values and intents without the extra are
     * ignored, and on a match it clears, rebuilds and notifies the adapter.
     */
    public class RefreshListReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.hasExtra("refresh_list")) {
                int category = intent.getIntExtra("refresh_list", ZERO);
                if (category == HistoryMapActivity.ZERO + 5) {
                    mItems.clear();
                    mItems = HistoryMapActivity.buildItems(HistoryMapActivity.this);
                    mAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Acts only while mMarkDialog is showing; name and address are updated independently, and a
     * missing or empty value leaves both the stored field and the view unchanged.
     */
    public class DialogAddressReceiver extends BroadcastReceiver {
        @Override public void onReceive(Context context, Intent intent) {

            if (mMarkDialog != null && mMarkDialog.isShowing()) {
                String placeName = intent.getStringExtra("placeName");
                String address = intent.getStringExtra("address");
                if (mMarkDialog.placeNameView != null && !TextUtils.isEmpty(placeName)) {
                    mMarkDialog.placeName = placeName;
                    mMarkDialog.placeNameView.setText(placeName);
                }
                if (mMarkDialog.addressView != null && !TextUtils.isEmpty(address)) {
                    mMarkDialog.address = address;
                    mMarkDialog.addressView.setText(address);
                }
            }
        }
    }
}

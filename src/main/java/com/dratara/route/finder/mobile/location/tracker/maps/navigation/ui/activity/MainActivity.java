package com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.AdIconHelper;
import com.LocatorCardClickListener;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.R;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.base.BaseMapActivity;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.offline.OfflineMapActivity;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.radar.RadarMapActivity;

/**
 * Home screen: one tile per feature screen, a drawer with share, feedback, privacy policy and more
 * apps, and the "our apps" card. MainActivity_ViewBinding fills the views and attaches the clicks.
 */
public class MainActivity extends BaseMapActivity {
    /** Set by other screens when the home ad should be reloaded on return. */
    public static boolean adRefreshPending = false;
    /** The last location fix any screen has seen; null until one arrives. */
    public static Location lastLocation;

    public DrawerLayout mDrawerLayout;
    public ConstraintLayout mMainTopTarget;
    public LinearLayout mLlShare;
    public LinearLayout mLlFeedback;
    public LinearLayout mLlPolicy;
    public LinearLayout mLlMoreApp;
    public View mSpaceOther;
    public ConstraintLayout mClOurAppAd;
    public MediaView mGpsNavigationAdMediaView;
    public ImageView mIconGpsNavigationAd;
    public TextView mGsNavigationAdName;
    public TextView mGsNavigationAdDescribe;
    public Button mBtnGpsNavigationAd;
    public NativeAdView nativeAdFirst;
    public View adArea;
    public ImageView ivQuestionnaire;
    public View radarMask1;
    public View radarMask2;
    public ImageView ivIcon;
    public TextView tvName;
    public TextView tvDescription;
    public Button button;

    /** View holder of the promotion card shown in a native ad slot (see MainActivity$NativeAd_ViewBinding). */
    public static class NativeAd {
        @BindView(R.id.iv_icon)
        public ImageView ivIcon;

        @BindView(R.id.tv_title)
        public TextView tvName;

        @BindView(R.id.tv_description)
        public TextView tvDescription;

        @BindView(R.id.iv_feature)
        public ImageView ivFeature;

        @BindView(R.id.bt_download)
        public Button button;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        applyMode(mDrawerLayout);
        // No ad ever fills the home slots, so they stay hidden and the "our apps" card shows.
        nativeAdFirst.setVisibility(View.GONE);
        adArea.setVisibility(View.GONE);
        AdIconHelper.bindLocatorCard(this, mClOurAppAd, ivIcon, tvName, tvDescription, null, button, "94GPS_home");
        findViewById(R.id.tile_compass).setOnClickListener(this::onViewClicked);
        findViewById(R.id.tile_speedometer).setOnClickListener(this::onViewClicked);
        findViewById(R.id.tile_world_clock).setOnClickListener(this::onViewClicked);
        findViewById(R.id.tile_saved_places).setOnClickListener(this::onViewClicked);
        findViewById(R.id.tile_history).setOnClickListener(this::onViewClicked);
        findViewById(R.id.tile_offline_maps).setOnClickListener(this::onViewClicked);
        findViewById(R.id.tile_gfind_satellite).setOnClickListener(this::onViewClicked);
        findViewById(R.id.tile_gfind_live_traffic).setOnClickListener(this::onViewClicked);
        findViewById(R.id.tile_gfind_find_address).setOnClickListener(this::onViewClicked);
        findViewById(R.id.tile_gfind_my_location).setOnClickListener(this::onViewClicked);
        findViewById(R.id.tile_nearby).setOnClickListener(this::onViewClicked);
        findViewById(R.id.tile_nearby_google).setOnClickListener(this::onViewClicked);
        findViewById(R.id.tile_street_view).setOnClickListener(this::onViewClicked);
    }

    @Override
    public int getMode() {
        return 1;
    }

    /** Request code of the exit screen started by the back key. */
    public static final int REQUEST_EXIT = 300;

    /** Back opens the exit screen; leaving it with Exit (RESULT_OK) closes the home screen. */
    @Override
    public void onBackPressed() {
        startActivityForResult(new Intent(this, ExitNewActivity.class), REQUEST_EXIT);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_EXIT && resultCode == RESULT_OK) {
            finish();
        }
    }

    /** Told when a location permission request ends in a grant (C/LocationPermissionConsumer). */
    public interface PermissionGrantedCallback {
        void onGranted();
    }

    /** Tiles: each opens its feature screen. */
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.rl0) {
            startActivity(new Intent(this, OSMRouteActivity.class));
        } else if (id == R.id.rl1) {
            startActivity(new Intent(this, OSMFindAddressActivity.class));
        } else if (id == R.id.rl4) {
            startActivity(new Intent(this, OSMMyLocationActivity.class));
        } else if (id == R.id.tile_compass) {
            startActivity(new Intent(this, CompassActivity.class));
        } else if (id == R.id.tile_speedometer) {
            startActivity(new Intent(this, VeloMeterActivity.class));
        } else if (id == R.id.tile_world_clock) {
            startActivity(new Intent(this, WorldClockActivity.class));
        } else if (id == R.id.tile_saved_places) {
            startActivity(new Intent(this, SaveActivity.class));
        } else if (id == R.id.tile_history) {
            startActivity(new Intent(this, HistoryMapActivity.class));
        } else if (id == R.id.tile_offline_maps) {
            startActivity(new Intent(this, OfflineMapActivity.class));
        } else if (id == R.id.tile_gfind_satellite) {
            startActivity(new Intent(this, FindAddressSatelliteActivity.class));
        } else if (id == R.id.tile_gfind_live_traffic) {
            startActivity(new Intent(this, FindAddressLiveTrafficActivity.class));
        } else if (id == R.id.tile_gfind_find_address) {
            startActivity(new Intent(this, FindAddressNormalActivity.class));
        } else if (id == R.id.tile_gfind_my_location) {
            startActivity(new Intent(this, MyLocationActivity.class));
        } else if (id == R.id.tile_nearby) {
            startActivity(new Intent(this, OSMSearchNearbyActivity.class));
        } else if (id == R.id.tile_nearby_google) {
            startActivity(new Intent(this, SearchNearbyActivity.class));
        } else if (id == R.id.voiceNavigation) {
            startActivity(new Intent(this, VoiceNavigationActivity.class));
        } else if (id == R.id.tile_street_view) {
            startActivity(new Intent(this, StreetViewActivity.class));
        } else if (id == R.id.radar_mask1 || id == R.id.radar_mask2) {
            startActivity(new Intent(this, RadarMapActivity.class));
        } else if (id == R.id.adNumberLocator) {
            AdIconHelper.openAppPage(this, LocatorCardClickListener.PACKAGE_NAME, "94GPS_home");
        }
    }

    /** The space beside the open drawer closes it. */
    public void onViewClicked() {
        mDrawerLayout.closeDrawer(GravityCompat.START);
    }

    public void sliding_click() {
        mDrawerLayout.openDrawer(GravityCompat.START);
    }

    public void onMLlShareClicked() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
        intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_app_text) + " " + getString(R.string.store_app_url) + getPackageName());
        startActivity(Intent.createChooser(intent, getString(R.string.share)));
    }

    public void onMLlFeedbackClicked() {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + getString(R.string.feedback_email)));
        intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name) + " " + getString(R.string.feedback));
        openOrIgnore(intent);
    }

    public void onMLlPolicyClicked() {
        openOrIgnore(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.privacy_policy_url))));
    }

    public void onMLlMoreAppClicked() {
        openOrIgnore(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.store_more_apps_url))));
    }

    private void openOrIgnore(Intent intent) {
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}

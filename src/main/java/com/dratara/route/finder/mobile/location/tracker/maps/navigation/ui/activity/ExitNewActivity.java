/*
 * Shows a full-screen exit page with a custom toolbar, a swipeable banner of feature images, a
 * native ad card and a medium-rectangle banner ad. onCreate inflates activity_exit_new and checks
 * every required view, including those inside the ad card and the toolbar. It builds
 * ActivityExitNewBinding before setting the content. Tapping the image banner or rightButton calls
 * openSelectedFeature, which maps the banner's current item to one of five feature screens and
 * then finishes this page. leftButton sets RESULT_OK and finishes, while the toolbar icon goes
 * through onBackPressed. If a view is missing, creation stops with a NullPointerException naming
 * the first absent ID.
 */
package com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.AdHelper;
import com.AdIconHelper;
import com.AdUnitIds;
import com.AppUtil;
import com.DeviceUtils;
import com.ExitNewBannerAdListener;
import com.ExitNewNativeAdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.R;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.base.BaseActivity;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.databinding.ActivityExitNewBinding;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.databinding.ItemCustomToolbarBlackBinding;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.databinding.RouteFinderNativeAdBinding;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.offline.OfflineMapActivity;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.radar.RadarMapActivity;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.Arrays;
import java.util.List;

public class ExitNewActivity extends BaseActivity {

    /**
     * Assigned only in onCreate after all lookups succeed; openSelectedFeature reads bannerView
     * through it, so it must be set before any click.
     */
    public ActivityExitNewBinding activityBinding;
    /**
     * A second reference to activityBinding.nativeAdBinding, used when the ad card is bound.
     */
    public RouteFinderNativeAdBinding nativeAdBinding;
    /**
     * The order of these resource IDs matches the cases in openSelectedFeature: index 0 is the
     * first image and opens VoiceNavigationActivity, and index 4 is the last and opens
     * RadarMapActivity. Arrays.asList returns a fixed-size list, so entries can be replaced but
     * not added or removed.
     */
    public List<Integer> bannerIcons = Arrays.asList(R.mipmap.ic_exit_voice, R.mipmap.ic_exit_offline, R.mipmap.ic_exit_nearby, R.mipmap.ic_exit_satellite, R.mipmap.ic_exit_radar);

    /**
     * Static, with the activity passed in explicitly; it needs onCreate to have finished, because
     * it reads activityBinding.bannerView.
     */
    public static void openSelectedFeature(ExitNewActivity activity){
        // Subtracting one turns the banner's current item into a bannerIcons index. For example,
        // current item 3 gives position 2, which opens OSMSearchNearbyActivity. Any result outside
        // 0 to 4 matches no case, so no screen is started.
        int position = activity.activityBinding.bannerView.getCurrentItem() - 1;

        switch(position){
            case 0:
                activity.startActivity(new Intent(activity, VoiceNavigationActivity.class));
                break;

            case 1:
                activity.startActivity(new Intent(activity, OfflineMapActivity.class));
                break;

            case 2:
                activity.startActivity(new Intent(activity, OSMSearchNearbyActivity.class));
                break;

            case 3:
                activity.startActivity(new Intent(activity, FindAddressSatelliteActivity.class));
                break;

            case 4:
                activity.startActivity(new Intent(activity, RadarMapActivity.class));
                break;
        }

        // Runs for every position, including unmatched ones, so this page always closes; unlike
        // the leftButton path, no result is set here.
        activity.finish();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with a null parent and attachToRoot false; the root is attached later through
        // setContentView.
        View inflate = this.getLayoutInflater().inflate(R.layout.activity_exit_new, null, false);
        // missingId, missingAdId and missingToolbarId each hold the ID last looked up in their own
        // view tree, so each throw names the first view found missing in that tree.
        int missingId = R.id.ads_route_finder_banner;
        View nativeAd = inflate.findViewById(R.id.ads_route_finder_banner);
        // Leaving this block reports the missing top-level view
        bindViews:
        {
            // Here the ad card is checked before any outer view, so when the card and an outer
            // view are both missing, the card's ID is the one reported.
            if (nativeAd != null) {
                int missingAdId = R.id.btn_settings_ad;
                Button adButton = (Button)nativeAd.findViewById(R.id.btn_settings_ad);
                if (adButton != null) {
                    missingAdId = R.id.iv_feature;
                    ImageView featureImage = (ImageView)nativeAd.findViewById(R.id.iv_feature);
                    if (featureImage != null) {
                        missingAdId = R.id.iv_settings_ad_icon;
                        ImageView adIcon = (ImageView)nativeAd.findViewById(R.id.iv_settings_ad_icon);
                        if (adIcon != null) {
                            missingAdId = R.id.iv_settings_ad_tag;
                            ImageView adTag = (ImageView)nativeAd.findViewById(R.id.iv_settings_ad_tag);
                            if (adTag != null) {
                                missingAdId = R.id.mv_settings_ad_mediaView;
                                MediaView mediaView = (MediaView)nativeAd.findViewById(R.id.mv_settings_ad_mediaView);
                                if (mediaView != null) {
                                    // The included ad root must be a NativeAdView, or this cast
                                    // throws ClassCastException instead of the missing-view
                                    // exception.
                                    NativeAdView nativeAdView = (NativeAdView) nativeAd;
                                    missingAdId = R.id.tv_settings_ad_describe;
                                    TextView adDescription = (TextView)nativeAd.findViewById(R.id.tv_settings_ad_describe);
                                    if (adDescription != null) {
                                        missingAdId = R.id.tv_settings_ad_name;
                                        TextView adName = (TextView)nativeAd.findViewById(R.id.tv_settings_ad_name);
                                        if (adName != null) {
                                            // nativeAdView is passed twice, once as the binding's
                                            // root and once as one of its fields.
                                            RouteFinderNativeAdBinding adBinding = new RouteFinderNativeAdBinding( nativeAdView, adButton, featureImage, adIcon, adTag, mediaView, nativeAdView, adDescription, adName);
                                            // After the ad card is bound, lookups return to the
                                            // outer layout and missingId.
                                            missingId = R.id.banner;
                                            FrameLayout adContainer = (FrameLayout)inflate.findViewById(R.id.banner);
                                            if (adContainer != null) {
                                                missingId = R.id.btn_cancel;
                                                Button cancelButton = (Button)inflate.findViewById(R.id.btn_cancel);
                                                if (cancelButton != null) {
                                                    missingId = R.id.btn_exit;
                                                    Button exitButton = (Button)inflate.findViewById(R.id.btn_exit);
                                                    if (exitButton != null) {
                                                        missingId = R.id.img_banner;
                                                        // img_banner must be the carousel's Banner type; it
                                                        // is the only Banner passed to the binding, which
                                                        // exposes it as bannerView.
                                                        Banner banner = (Banner)inflate.findViewById(R.id.img_banner);
                                                        if (banner != null) {
                                                            missingId = R.id.include_route_custom_toolbar;
                                                            View toolbar = inflate.findViewById(R.id.include_route_custom_toolbar);
                                                            if (toolbar != null) {
                                                                // The included toolbar root must be a
                                                                // RelativeLayout; it is passed twice to
                                                                // ItemCustomToolbarBlackBinding, as the root and as
                                                                // a field.
                                                                RelativeLayout toolbarRoot = (RelativeLayout)toolbar;
                                                                // Lookups inside the toolbar track their IDs in
                                                                // missingToolbarId, which the throw after this block
                                                                // reports.
                                                                int missingToolbarId = R.id.iv_back;
                                                                ImageView backIcon = (ImageView)toolbar.findViewById(R.id.iv_back);
                                                                if (backIcon != null) {
                                                                    missingToolbarId = R.id.iv_right_icon;
                                                                    ImageView rightIcon = (ImageView)toolbar.findViewById(R.id.iv_right_icon);
                                                                    if (rightIcon != null) {
                                                                        missingToolbarId = R.id.tv_title;
                                                                        TextView titleView = (TextView)toolbar.findViewById(R.id.tv_title);
                                                                        if (titleView != null) {
                                                                            ItemCustomToolbarBlackBinding toolbarBinding = new ItemCustomToolbarBlackBinding(toolbarRoot, toolbarRoot, backIcon, rightIcon, titleView);
                                                                            missingId = R.id.shadow;
                                                                            View shadow = inflate.findViewById(R.id.shadow);
                                                                            if (shadow != null) {
                                                                                missingId = R.id.tv_des;
                                                                                AppCompatTextView description = (AppCompatTextView)inflate.findViewById(R.id.tv_des);
                                                                                if (description != null) {
                                                                                    // The inflated root must be a ConstraintLayout for
                                                                                    // this cast to succeed.
                                                                                    ConstraintLayout root = (ConstraintLayout) inflate;
                                                                                    this.activityBinding = new ActivityExitNewBinding(root, adBinding, adContainer, cancelButton, exitButton, banner, toolbarBinding, shadow, description);
                                                                                    setContentView(root);
                                                                                    this.nativeAdBinding = this.activityBinding.nativeAdBinding;
                                                                                    // Status bar styling is applied only after
                                                                                    // setContentView; the second call passes true for
                                                                                    // dark mode.
                                                                                    DeviceUtils.applyTransparentStatusBar(this);
                                                                                    AppUtil.setStatusBarDarkMode(this, true);

                                                                                    // Each bannerIcons entry is bound as an image
                                                                                    // resource; holder and data are cast, so the list
                                                                                    // must hold only Integer resource IDs.
                                                                                    this.activityBinding.bannerView.setAdapter(new BannerImageAdapter(this.bannerIcons) {
                                                                                        @Override
                                                                                        public void onBindView(Object holder, Object data, int position, int size) {
                                                                                            BannerImageHolder imageHolder = (BannerImageHolder)holder;
                                                                                            Integer imageRes = (Integer)data;
                                                                                            imageHolder.imageView.setImageResource(imageRes);
                                                                                        }
                                                                                    });

                                                                                    // The clicked data and position are ignored;
                                                                                    // openSelectedFeature reads the banner's current
                                                                                    // item instead.
                                                                                    this.activityBinding.bannerView.setOnBannerListener(new OnBannerListener() {

                                                                                        @Override
                                                                                        public void OnBannerClick(Object data, int position) {
                                                                                            openSelectedFeature(ExitNewActivity.this);
                                                                                        }
                                                                                    });

                                                                                    // Adds a CircleIndicator to the banner.
                                                                                    this.activityBinding.bannerView.setIndicator(new CircleIndicator(this));

                                                                                    // Does the same as tapping the banner: opens the
                                                                                    // feature for the current page, then closes this
                                                                                    // page.
                                                                                    this.activityBinding.rightButton.setOnClickListener(new View.OnClickListener() {
                                                                                        @Override
                                                                                        public void onClick(View v) {
                                                                                            openSelectedFeature(ExitNewActivity.this);
                                                                                        }
                                                                                    });

                                                                                    this.activityBinding.leftButton.setOnClickListener(new View.OnClickListener() {
                                                                                        @Override
                                                                                        public void onClick(View v) {
                                                                                            // Exit returns RESULT_OK. This is the only place in this
                                                                                            // class that sets a result.
                                                                                            ExitNewActivity.this.setResult(RESULT_OK);
                                                                                            // finish comes after setResult, so the caller
                                                                                            // receives RESULT_OK when this page closes.
                                                                                            ExitNewActivity.this.finish();
                                                                                        }
                                                                                    });

                                                                                    // The toolbar title comes from the exit_app_title
                                                                                    // string resource.
                                                                                    this.activityBinding.toolbarBinding.titleText.setText(this.getString(R.string.exit_app_title));
                                                                                    this.activityBinding.toolbarBinding.iconImage.setOnClickListener(new View.OnClickListener() {
                                                                                        @Override
                                                                                        public void onClick(View v) {
                                                                                            // Delegates to onBackPressed, so the toolbar icon
                                                                                            // takes the same path as the system back key;
                                                                                            // RESULT_OK is not set on this path.
                                                                                            ExitNewActivity.this.onBackPressed();
                                                                                        }
                                                                                    });

                                                                                    RouteFinderNativeAdBinding routeFinderNativeAdBinding = this.nativeAdBinding;
                                                                                    // Binds the ad card's root, close, body, headline,
                                                                                    // icon and call-to-action views under the same
                                                                                    // "94GPS_exit" placement name as ExitActivity, with
                                                                                    // ExitNewNativeAdListener as the callback.
                                                                                    AdIconHelper.bindLocatorCardWithCallback(this, routeFinderNativeAdBinding.nativeAdRoot, routeFinderNativeAdBinding.closeView, routeFinderNativeAdBinding.bodyView, routeFinderNativeAdBinding.headlineView, routeFinderNativeAdBinding.iconView, routeFinderNativeAdBinding.callToActionButton, "94GPS_exit", new ExitNewNativeAdListener(this));

                                                                                    // Requests a MEDIUM_RECTANGLE (300x250 dp) banner
                                                                                    // from adUnitSet17 into the binding's adContainer,
                                                                                    // with ExitNewBannerAdListener as the callback.
                                                                                    AdHelper.loadBanner(this, this.activityBinding.adContainer, AdUnitIds.adUnitSet17, AdSize.MEDIUM_RECTANGLE, new ExitNewBannerAdListener(this));
                                                                                    return;
                                                                                }
                                                                            }
                                                                            // Reached when shadow or tv_des is missing; skips
                                                                            // the toolbar and ad-card throws so that the last
                                                                            // throw reports missingId.
                                                                            break bindViews;
                                                                        }
                                                                    }
                                                                }
                                                                // Reached only when a view inside the toolbar
                                                                // include is missing; the name comes from the
                                                                // toolbar's resources and missingToolbarId.
                                                                throw new NullPointerException("Missing required view with ID: ".concat(toolbar.getResources().getResourceName(missingToolbarId)));
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                            // Reached when banner, btn_cancel, btn_exit,
                                            // img_banner or the toolbar include itself is missing.
                                            break bindViews;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when a view inside the ad card is missing, reported through
                // missingAdId.
                throw new NullPointerException("Missing required view with ID: ".concat(nativeAd.getResources().getResourceName(missingAdId)));
            }
        }

        // Reached when ads_route_finder_banner is absent or through break bindViews, and reports
        // missingId.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override
    public int getMode() {
        // Returns the fixed mode -1 to BaseActivity.
        return -1;
    }
}

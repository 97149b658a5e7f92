/*
 * Shows an exit confirmation as a window with a transparent background, pinned to the bottom of
 * the screen, holding a native ad card and a medium-rectangle banner. onCreate inflates
 * activity_exit and looks up every required view by ID. It then builds ActivityExitBinding, with a
 * nested NativeAdDialogExitBinding for the ad card, and only after that sets the content view.
 * With the layout in place, it logs a display event, gives each button a listener built on this
 * activity, binds the native ad card and starts the banner load. If a required view is missing,
 * creation stops with a NullPointerException that names its resource ID.
 */
package com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.activity;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.ExitActivityHelper;
import com.ExitCancelListener;
import com.ExitExitListener;
import com.ExitNativeAdListener;
import com.AdHelper;
import com.AdIconHelper;
import com.AdUnitIds;
import com.Analytics;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.R;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.base.BaseActivity;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.databinding.ActivityExitBinding;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.databinding.NativeAdDialogExitBinding;

public class ExitActivity extends BaseActivity{

    /**
     * Assigned only in onCreate, after every required view has been found, so it stays null if
     * creation throws.
     */
    public ActivityExitBinding activityBinding;
    /**
     * A second reference to activityBinding.nativeAdBinding, stored right after the content view
     * is set.
     */
    public NativeAdDialogExitBinding nativeAdBinding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with a null parent and attachToRoot false, so the root's layout params are not
        // resolved against a container; the window sizing set further down decides the dialog's
        // size.
        View inflate = this.getLayoutInflater().inflate(R.layout.activity_exit, null, false);
        // missingId always holds the ID of the outer-layout view being looked up, so the lookup
        // that returns null is the one named by the final throw. Example: if btn_exit is absent,
        // missingId has just been set to R.id.btn_exit, that if fails, and control falls out to
        // the last throw with that name.
        int missingId = R.id.bg_dialog_banner;
        View bannerBackground = inflate.findViewById(R.id.bg_dialog_banner);
        // Leaving this block reports the missing top-level view
        bindViews:
        {
            // Each check nests the next one, so lookups stop at the first missing view, and the
            // order of the checks decides which ID is reported when several are absent.
            if (bannerBackground != null) {
                missingId = R.id.btn_cancel;
                Button cancelButton = (Button)inflate.findViewById(R.id.btn_cancel);
                if (cancelButton != null) {
                    missingId = R.id.btn_exit;
                    Button exitButton = (Button)inflate.findViewById(R.id.btn_exit);
                    if (exitButton != null) {
                        missingId = R.id.dialog_banner;
                        FrameLayout dialogBanner = (FrameLayout)inflate.findViewById(R.id.dialog_banner);
                        if (dialogBanner != null) {
                            missingId = R.id.group_banner;
                            Group bannerGroup = (Group)inflate.findViewById(R.id.group_banner);
                            if (bannerGroup != null) {
                                missingId = R.id.native_ad;
                                // native_ad is an included layout: its children are searched only
                                // inside it, and any that are missing are tracked through
                                // missingAdId rather than missingId.
                                View nativeAd = inflate.findViewById(R.id.native_ad);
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
                                                        // The included ad root must itself be a
                                                        // NativeAdView; any other type fails here with a
                                                        // ClassCastException, not the missing-view
                                                        // exception.
                                                        NativeAdView nativeAdView = (NativeAdView) nativeAd;
                                                        missingAdId = R.id.tv_settings_ad_describe;
                                                        TextView adDescription = (TextView)nativeAd.findViewById(R.id.tv_settings_ad_describe);
                                                        if (adDescription != null) {
                                                            missingAdId = R.id.tv_settings_ad_name;
                                                            TextView adName = (TextView)nativeAd.findViewById(R.id.tv_settings_ad_name);
                                                            if (adName != null) {
                                                                // nativeAdView is passed twice, once as the
                                                                // binding's root and once as one of its fields.
                                                                NativeAdDialogExitBinding adBinding = new NativeAdDialogExitBinding( nativeAdView, adButton, featureImage, adIcon, adTag, mediaView, nativeAdView, adDescription, adName);
                                                                // Once the ad card is fully bound, lookups resume in
                                                                // the outer layout.
                                                                missingId = R.id.space;
                                                                Space space = (Space)inflate.findViewById(R.id.space);
                                                                if (space != null) {
                                                                    missingId = R.id.tv_question;
                                                                    AppCompatTextView question = (AppCompatTextView)inflate.findViewById(R.id.tv_question);
                                                                    if (question != null) {
                                                                        // The inflated root must be a ConstraintLayout for
                                                                        // this cast and the binding to succeed.
                                                                        ConstraintLayout root = (ConstraintLayout) inflate;
                                                                        this.activityBinding = new ActivityExitBinding(root, bannerBackground, cancelButton, exitButton, dialogBanner, bannerGroup, adBinding, space, question);
                                                                        setContentView(root);
                                                                        this.nativeAdBinding = this.activityBinding.nativeAdBinding;
                                                                        // Colour value 0 is fully transparent, so the window
                                                                        // draws no background of its own behind the layout.
                                                                        this.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                                                                        // MATCH_PARENT and WRAP_CONTENT: full
                                                                        // width, and height of the content.
                                                                        this.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                                                        // Gravity.BOTTOM pins the dialog to the
                                                                        // bottom edge.
                                                                        this.getWindow().setGravity(Gravity.BOTTOM);
                                                                        // Logged on every onCreate that gets this far, so a
                                                                        // recreated activity logs the event again; a missing
                                                                        // view throws before this point.
                                                                        Analytics.logEvent("exit_dialog_display");

                                                                        // confirmButton and cancelButton are the binding's
                                                                        // names for the buttons passed to its constructor;
                                                                        // each is given a listener built around this
                                                                        // activity.
                                                                        this.activityBinding.confirmButton.setOnClickListener(new ExitCancelListener(this));

                                                                        this.activityBinding.cancelButton.setOnClickListener(new ExitExitListener(this));

                                                                        NativeAdDialogExitBinding nativeAdBinding = this.nativeAdBinding;
                                                                        // Binds the ad card's root, close, body, headline,
                                                                        // icon and call-to-action views under the placement
                                                                        // name "94GPS_exit", the same one ExitNewActivity
                                                                        // passes, with ExitNativeAdListener as the callback.
                                                                        AdIconHelper.bindLocatorCardWithCallback(this,  nativeAdBinding.nativeAdRoot, nativeAdBinding.closeView, nativeAdBinding.bodyView, nativeAdBinding.headlineView, nativeAdBinding.iconView, nativeAdBinding.callToActionButton, "94GPS_exit", new ExitNativeAdListener(this));

                                                                        // Requests a MEDIUM_RECTANGLE (300x250 dp) banner
                                                                        // from adUnitSet13 into the binding's adContainer,
                                                                        // with ExitActivityHelper as the callback; the load
                                                                        // starts only after every view exists.
                                                                        AdHelper.loadBanner(this, this.activityBinding.adContainer, AdUnitIds.adUnitSet13, AdSize.MEDIUM_RECTANGLE, new ExitActivityHelper(this));
                                                                        // The success path returns here; every other path
                                                                        // reaches one of the two throws below.
                                                                        return;
                                                                    }
                                                                }
                                                                // Reached when space or tv_question is missing; it
                                                                // jumps past the ad-card throw so that the outer
                                                                // exception reports missingId.
                                                                break bindViews;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    // Reached only when a view inside native_ad is missing; the
                                    // name is looked up from the ad view's resources using
                                    // missingAdId.
                                    throw new NullPointerException("Missing required view with ID: ".concat(nativeAd.getResources().getResourceName(missingAdId)));
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached when a top-level view is missing, either because a check fails directly or
        // through break bindViews.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override
    public int getMode() {
        // Returns the fixed mode 3 to BaseActivity.
        return 3;
    }
}

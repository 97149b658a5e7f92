/*
 * Shows a centered, fixed-size native ad card; touches outside it do not dismiss it. onCreate
 * inflates and binds the layout, sizes the window, fills the card through AdIconHelper, and then
 * asks AdHelper to load one native ad with muted video and the AdChoices icon at top right. The
 * load reports to an AdDialogLoadCallback built on this dialog. If nativeAd has been set, it is
 * destroyed when the dialog leaves its window.
 */
package com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.R;
import com.AdUnitIds;
import com.AdHelper;
import com.AppUtil;
import com.AdConfig2;
import com.NoClickListener;
import com.AdIconHelper;
import com.AdDialogLoadCallback;

import java.lang.ref.WeakReference;

public class AdDialog extends Dialog {

    @BindView(R.id.iv_settings_ad_icon)
    public ImageView ivIcon;
    @BindView(R.id.iv_feature)
    public ImageView ivFeature;
    @BindView(R.id.mv_settings_ad_mediaView)
    public MediaView mediaView;
    @BindView(R.id.tv_settings_ad_name)
    public TextView tvName;
    @BindView(R.id.tv_settings_ad_describe)
    public TextView tvDescription;
    @BindView(R.id.btn_no)
    public Button btNo;
    @BindView(R.id.btn_settings_ad)
    public Button btDownload;
    @BindView(R.id.native_ad_view)
    public NativeAdView unifiedNativeAdView;
    public Activity activity;
    public NativeAd nativeAd;

    /**
     * context must be an Activity, because it is cast and kept for the ad helpers; any other
     * Context throws ClassCastException here.
     */
    public AdDialog(@NonNull Context context) {
        super(context);
        activity = (Activity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        @SuppressLint("InflateParams") View inflate = inflater.inflate(R.layout.dialog_native_ad, null);
        // Binding runs on the inflated view before it becomes the content, so the @BindView fields
        // are already set when the lines below use them.
        ButterKnife.bind(this, inflate);
        setContentView(inflate);
        setCanceledOnTouchOutside(false);
        btNo.setOnClickListener(new NoClickListener(this));


        Window window = getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        // AppUtil.dpToPx converts the 296 by 366 dp size to pixels, and the transparent window
        // background leaves only the layout's own drawing visible.
        params.width = AppUtil.dpToPx(296.0f);
        params.height = AppUtil.dpToPx(366.0f);
        getWindow().setAttributes(params);
        AdIconHelper.bindLocatorCard(activity, unifiedNativeAdView, ivIcon, tvName, tvDescription, ivFeature, btDownload, "94GPS_gift");
        Activity context = activity;
        AdConfig2 adConfig = AdUnitIds.adConfig;
        AdDialogLoadCallback callback = new AdDialogLoadCallback(this);
        int adChoicesPlacement = NativeAdOptions.ADCHOICES_TOP_RIGHT;

        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(true)
                .build();

        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .setAdChoicesPlacement(adChoicesPlacement)
                .build();

        WeakReference<Context> weakContext = new WeakReference<>(context);
        if (weakContext.get() == null) {
            callback.onLoaded(null);
            return;
        }
        String adUnitId;
        String viewAdUnitIds = "";
        String viewAdUnitIdTwo = "";
        String viewAdUnitIdThree = "";
        // With AdHelper.useTestAds set, a fixed test unit id is used both as the main id and as
        // the third part, and the other two parts are left empty. Otherwise the three parts come
        // from the shared AdConfig2, and AdHelper.buildAdUnitId combines them.
        if (AdHelper.useTestAds) {
            adUnitId = "ca-app-pub-3940256099942544/2247696110";
            viewAdUnitIds = "";
            viewAdUnitIdTwo = "";
            viewAdUnitIdThree = "ca-app-pub-3940256099942544/2247696110";
        } else {
            viewAdUnitIds = adConfig.getAdUnitIdOne();
            viewAdUnitIdTwo = adConfig.getAdUnitIdTwo();
            viewAdUnitIdThree = adConfig.getAdUnitIdThree();
            adUnitId = AdHelper.buildAdUnitId(viewAdUnitIds, viewAdUnitIdTwo, viewAdUnitIdThree);
        }
        // The combined id, all three parts and the options built above go to the loader together
        // with the callback.
        AdHelper.loadNativeAd(
                weakContext.get(),
                adUnitId,
                viewAdUnitIds,
                viewAdUnitIdTwo,
                viewAdUnitIdThree,
                adOptions,
                1,
                callback
        );
    }


    /**
     * This releases the ad whenever the dialog is detached, whether it was dismissed or torn down
     * with its activity. Nothing is done if no ad was stored.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (nativeAd != null) {
            nativeAd.destroy();
        }
    }
}

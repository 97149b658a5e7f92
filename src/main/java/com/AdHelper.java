package com;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAdOptions;

/**
 * Banner and native ad loading. No banner or native ad ever fills here: each load reports
 * onAdUnavailable (banners) or onLoadFailed (native) on the main thread, so the screens keep their
 * own promotion cards.
 */
public class AdHelper {
    /**
     * When set, the Google sample ad unit ids are used instead of the app's own.
     */
    public static boolean useTestAds = false;

    public static final String TEST_INTERSTITIAL_ID = "ca-app-pub-3940256099942544/1033173712";

    /**
     * The id a native load uses: the native id of the set, else its interstitial id, else its
     * banner id.
     */
    public static String buildAdUnitId(String adUnitIdOne, String adUnitIdTwo, String adUnitIdThree) {
        if (!TextUtils.isEmpty(adUnitIdThree)) {
            return adUnitIdThree;
        }
        if (!TextUtils.isEmpty(adUnitIdTwo)) {
            return adUnitIdTwo;
        }
        return adUnitIdOne == null ? "" : adUnitIdOne;
    }

    /**
     * Banner width in dp: the given width, or the full screen width when it is -1.
     */
    public static int getBannerWidth(Activity activity, int width) {
        if (width != -1) {
            return width;
        }
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        return (int) (metrics.widthPixels / metrics.density);
    }

    public static void loadBanner(Activity activity, int containerId, AdConfig adConfig, AdSize adSize, AdDismissListener listener) {
        loadBannerInto(activity, activity.findViewById(containerId), adConfig, adSize, listener);
    }

    public static void loadBanner(Activity activity, View container, AdConfig adConfig, AdSize adSize, AdDismissListener listener) {
        loadBannerInto(activity, container, adConfig, adSize, listener);
    }

    /**
     * Shows the banner of the set in the container. With no ad to show, the container stays as it
     * is and the listener hears onAdUnavailable.
     */
    public static void showBanner(Activity activity, View container, AdConfig adConfig, AdSize adSize, AdDismissListener listener) {
        loadBannerInto(activity, container, adConfig, adSize, listener);
    }

    public static void loadBannerInto(Context context, View container, AdConfig adConfig, AdSize adSize, final AdDismissListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdUnavailable();
                }
            }
        });
    }

    public static void loadNativeAd(Context context, String adUnitId, String adUnitIdOne, String adUnitIdTwo, String adUnitIdThree,
                                    NativeAdOptions adOptions, int count, final AdLoadListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onLoadFailed(new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No ad to show.", "com.google.android.gms.ads"));
                }
            }
        });
    }
}

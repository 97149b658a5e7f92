package com;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.HashMap;
import java.util.Map;

/**
 * Interstitial ads per ad unit set. showAd shows a loaded ad and runs the callback when it closes;
 * with no loaded ad it runs the callback at once and starts a load for the next time.
 */
public class AdManager {
    public static final AdManager instance = new AdManager();

    public final Map<AdUnit, InterstitialAd> loadedAds = new HashMap<>();

    public boolean isAdReady(Context context, AdUnit adUnit) {
        return loadedAds.get(adUnit) != null;
    }

    public void showAd(Activity activity, AdUnit adUnit, final ActionCallback callback) {
        InterstitialAd ad = loadedAds.remove(adUnit);
        if (ad != null && adUnit instanceof AdConfig2) {
            ((AdConfig2) adUnit).setState(-1);
        }
        if (ad == null) {
            load(activity.getApplicationContext(), adUnit);
            if (callback != null) {
                callback.onDone();
            }
            return;
        }
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdShowedFullScreenContent() {
                if (callback != null) {
                    callback.onStart();
                }
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                if (callback != null) {
                    callback.onStop();
                    callback.onDone();
                }
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                if (callback != null) {
                    callback.onDone();
                }
            }
        });
        ad.show(activity);
        load(activity.getApplicationContext(), adUnit);
    }

    /**
     * Starts a load of the set's interstitial for the next showAd.
     */
    public void load(Context context, AdUnit adUnit) {
        if (adUnit instanceof AdConfig2) {
            AdManager2.getInstance().load(context, (AdConfig2) adUnit, null);
        }
    }
}

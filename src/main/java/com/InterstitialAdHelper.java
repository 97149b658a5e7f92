/*
 * Loads a Google Mobile Ads interstitial into an AdHolder. loadAd marks the holder as loading and
 * starts the load, and LoadCallback records the outcome in that same holder. On success the ad
 * gets an InterstitialFullScreenCallback built from the LoadCallback, so the unit ids, the
 * autoReload flag and the listener travel on to it. nextAdUnitId picks the id to use.
 */
package com;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.lang.ref.WeakReference;

/**
 * Loads one interstitial into a holder, from a primary, secondary and fallback unit id. A loaded
 * ad gets InterstitialFullScreenCallback, which may load the next one once it is closed.
 */
public class InterstitialAdHelper {

    /**
     * The first non-empty id of primary, secondary and fallback; empty when all are empty.
     */
    public static String nextAdUnitId(String primaryId, String secondaryId, String fallbackId) {
        // Example: ("", "b", "c") skips the empty primary and returns "b". With a null fallback
        // and the other two empty, it returns "".
        if (!TextUtils.isEmpty(primaryId)) {
            return primaryId;
        }
        if (!TextUtils.isEmpty(secondaryId)) {
            return secondaryId;
        }
        return fallbackId == null ? "" : fallbackId;
    }

    public static void loadAd(Context context, AdHolder adHolder, String adUnitId, String primaryId, String secondaryId,
                              String fallbackId, boolean autoReload, InterstitialAdListener listener) {
        // State 0 also clears any earlier ad, since setLoadState drops ad for every state but 1.
        adHolder.setLoadState(0);
        InterstitialAd.load(context, adUnitId, new AdRequest.Builder().build(),
                new LoadCallback(context, adHolder, adUnitId, primaryId, secondaryId, fallbackId, autoReload, listener));
    }

    /**
     * The loaded ad and its state: -1 none, 0 loading, 1 loaded, 2 failed.
     */
    public static class AdHolder {
        public InterstitialAd ad;
        public int loadState = -1;

        public void setLoadState(int loadState) {
            this.loadState = loadState;
            // Any state but loaded drops the stored ad, so setting 0 or 2 cannot leave a stale ad
            // behind.
            if (loadState != 1) {
                ad = null;
            }
        }
    }

    public static class LoadCallback extends InterstitialAdLoadCallback {
        /**
         * The context is held weakly, so a pending load does not keep it from being freed.
         */
        public final WeakReference<Context> contextRef;
        public final AdHolder adHolder;
        /**
         * Holds the unit id the load was started with.
         */
        public final String adName;
        public final String primaryId;
        public final String secondaryId;
        public final String fallbackId;
        public final boolean autoReload;
        public final InterstitialAdListener listener;

        public LoadCallback(Context context, AdHolder adHolder, String adName, String primaryId, String secondaryId,
                            String fallbackId, boolean autoReload, InterstitialAdListener listener) {
            this.contextRef = new WeakReference<>(context);
            this.adHolder = adHolder;
            this.adName = adName;
            this.primaryId = primaryId;
            this.secondaryId = secondaryId;
            this.fallbackId = fallbackId;
            this.autoReload = autoReload;
            this.listener = listener;
        }

        @Override
        public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
            // The state is set before the ad is stored, because setLoadState(1) leaves ad
            // untouched while any other state would clear it.
            adHolder.setLoadState(1);
            adHolder.ad = interstitialAd;
            interstitialAd.setFullScreenContentCallback(new InterstitialFullScreenCallback(this));
        }

        @Override
        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
            // State 2 also clears ad. No other unit id is tried here.
            adHolder.setLoadState(2);
        }
    }
}

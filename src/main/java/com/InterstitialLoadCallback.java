package com;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Load result of InterstitialAdManager's current unit. A loaded ad is kept with its load time; on
 * a failure the next unit of the active list is tried, until every unit has been tried, and then
 * the manager's listener hears of the failure.
 */
public class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final InterstitialAdManager manager;

    public InterstitialLoadCallback(InterstitialAdManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
        manager.interstitialAd = interstitialAd;
        manager.adState = 1;
        manager.loadedTime = System.currentTimeMillis();
        manager.lastEventTime = manager.loadedTime;
        if (manager.loadCallback != null) {
            manager.loadCallback.onLoaded(null);
        }
    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        manager.interstitialAd = null;
        manager.adState = 2;
        manager.lastEventTime = System.currentTimeMillis();
        manager.attemptCount++;
        Context context = manager.contextRef == null ? null : manager.contextRef.get();
        if (context != null && manager.attemptCount < manager.activeList.size()) {
            manager.currentAdIndex = (manager.currentAdIndex + 1) % manager.activeList.size();
            manager.loadAd(context, true);
        } else if (manager.loadCallback != null) {
            manager.loadCallback.onLoadFailed(loadAdError);
        }
    }
}

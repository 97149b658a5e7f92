/*
 * Relays full-screen interstitial events from the ads SDK to the InterstitialAdListener held by a
 * LoadCallback; a null listener receives nothing. Dismissal and failure to show follow one
 * sequence. The ad holder's load state is set to -1. Then, if auto reload is on and the callback's
 * context reference still yields a context, the next ad is requested through
 * InterstitialAdHelper.loadAd with the same ids, holder and listener. Only after that is the
 * listener told. Click, impression and shown events are forwarded without touching any state.
 */
package com;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class InterstitialFullScreenCallback extends FullScreenContentCallback {
    public final InterstitialAdHelper.LoadCallback loadCallback;

    @Override
    public void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        String adName = loadCallback.adName;
        // The holder is marked with -1 before any reload starts, so loadAd sees it in that state
        // rather than the state of the ad just closed.
        loadCallback.adHolder.setLoadState(-1);
        InterstitialAdHelper.LoadCallback callback = loadCallback;
        // Preload the next interstitial when auto reload is on.
        if (callback.autoReload) {
            // The unit id for the next request comes from the three stored ids, so a reload may
            // target a different unit than the one just shown.
            String adUnitId = InterstitialAdHelper.nextAdUnitId(callback.primaryId, callback.secondaryId, callback.fallbackId);
            if (loadCallback.contextRef.get() != null) {
                // Loading uses the application context, so the new request does not keep using the
                // context held by the reference.
                Context applicationContext = ((Context) loadCallback.contextRef.get()).getApplicationContext();
                InterstitialAdHelper.LoadCallback current = loadCallback;
                // Passing the same ids, autoReload flag and listener lets each later dismissal
                // reload again in the same way.
                InterstitialAdHelper.loadAd(applicationContext, current.adHolder, adUnitId, current.primaryId,
                        current.secondaryId, current.fallbackId, current.autoReload, current.listener);
            }
        }
        InterstitialAdListener listener = loadCallback.listener;
        if (listener != null) {
            listener.onAdClosed();
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        String adName = loadCallback.adName;
        // Same reset-then-reload sequence as dismissal, so an ad that could not be shown still
        // leads to a fresh load.
        loadCallback.adHolder.setLoadState(-1);
        InterstitialAdHelper.LoadCallback callback = loadCallback;
        if (callback.autoReload) {
            String adUnitId = InterstitialAdHelper.nextAdUnitId(callback.primaryId, callback.secondaryId, callback.fallbackId);
            if (loadCallback.contextRef.get() != null) {
                Context applicationContext = ((Context) loadCallback.contextRef.get()).getApplicationContext();
                InterstitialAdHelper.LoadCallback current = loadCallback;
                InterstitialAdHelper.loadAd(applicationContext, current.adHolder, adUnitId, current.primaryId,
                        current.secondaryId, current.fallbackId, current.autoReload, current.listener);
            }
        }
        InterstitialAdListener listener = loadCallback.listener;
        if (listener != null) {
            // The listener gets the SDK's AdError unchanged.
            listener.onAdFailedToShow(adError);
        }
    }

    public InterstitialFullScreenCallback(InterstitialAdHelper.LoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
        // Click, impression and shown callbacks only forward to the listener.
        InterstitialAdListener listener = loadCallback.listener;
        if (listener != null) {
            listener.onAdClicked();
        }
    }

    @Override
    public void onAdImpression() {
        super.onAdImpression();
        InterstitialAdListener listener = loadCallback.listener;
        if (listener != null) {
            listener.onAdImpression();
        }
    }

    @Override
    public void onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent();
        InterstitialAdListener listener = loadCallback.listener;
        if (listener != null) {
            listener.onAdShown();
        }
    }
}

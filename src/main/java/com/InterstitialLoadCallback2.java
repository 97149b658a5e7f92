/*
 * Relays the ads SDK's interstitial load results for one adapter to a mediation listener. A failed
 * load is passed straight through with the adapter and error. A successful load is stored on the
 * adapter and given a content callback before the listener is told.
 */
package com;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialListener;

public final class InterstitialLoadCallback2 extends InterstitialAdLoadCallback {

    public final AbstractAdViewAdapter adapter;
    public final MediationInterstitialListener listener;

    public InterstitialLoadCallback2(AbstractAdViewAdapter abstractAdViewAdapter, MediationInterstitialListener mediationInterstitialListener) {
        this.adapter = abstractAdViewAdapter;
        this.listener = mediationInterstitialListener;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        this.listener.onAdFailedToLoad(this.adapter, loadAdError);
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        AbstractAdViewAdapter abstractAdViewAdapter = this.adapter;
        // The ad is stored before the listener is notified, so code reacting to onAdLoaded already
        // finds it on the adapter. The content callback gets the same adapter and listener, so
        // later full-screen events reach them too.
        abstractAdViewAdapter.mInterstitialAd = interstitialAd;
        interstitialAd.setFullScreenContentCallback(new InterstitialContentCallback(abstractAdViewAdapter, this.listener));
        this.listener.onAdLoaded(this.adapter);
    }
}

package com;

import com.google.android.gms.ads.AdError;

/**
 * Events of a shown interstitial. Every method does nothing unless overridden.
 */
public abstract class InterstitialAdListener {
    public void onAdClosed() {
    }

    public void onAdFailedToShow(AdError adError) {
    }

    public void onAdClicked() {
    }

    public void onAdImpression() {
    }

    public void onAdShown() {
    }
}

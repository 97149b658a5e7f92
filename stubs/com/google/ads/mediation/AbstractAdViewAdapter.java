// Stand-in for the Google Mobile Ads mediation adapter (never fills), only the members the decompiled islands call.
package com.google.ads.mediation;

import com.google.android.gms.ads.interstitial.InterstitialAd;

public abstract class AbstractAdViewAdapter {
    public InterstitialAd mInterstitialAd;
}

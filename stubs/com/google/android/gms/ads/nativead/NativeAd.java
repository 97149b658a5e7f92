// Stand-in for the Google Mobile Ads SDK class NativeAd: no native ad is ever delivered.
package com.google.android.gms.ads.nativead;

public abstract class NativeAd {
    public abstract void destroy();
}

package com;

import androidx.annotation.Nullable;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Result of an ad load. onLoadFailed hands the error to onAdLoadFailed, which subclasses override.
 */
public abstract class AdLoadListener {
    public void onLoaded(@Nullable NativeAd nativeAd) {
    }

    public void onLoadFailed(@Nullable LoadAdError loadAdError) {
        onAdLoadFailed(loadAdError);
    }

    public void onAdLoadFailed(@Nullable LoadAdError loadAdError) {
    }
}

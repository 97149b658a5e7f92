package com;

import androidx.annotation.Nullable;

import com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.activity.SplashActivity;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;

/**
 * End of the splash screen's ad load: loaded or not, the splash is ready to move on.
 */
public class SplashCallback extends AdLoadListener {
    public final SplashActivity activity;

    public SplashCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoaded(@Nullable NativeAd nativeAd) {
        activity.ready = true;
    }

    @Override
    public void onAdLoadFailed(@Nullable LoadAdError loadAdError) {
        activity.ready = true;
    }
}

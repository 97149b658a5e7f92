package com;

/**
 * One set of ad unit ids (banner, interstitial, native) with its load state: -1 not loaded,
 * 0 loading, 1 loaded, 2 failed.
 */
public class AdConfig2 extends AdConfig {
    public String bannerAdUnitId = "";
    public String interstitialAdUnitId = "";
    public String nativeAdUnitId = "";

    public boolean active = true;
    public int state = -1;

    public AdConfig2() {
    }

    public String getAdUnitIdOne() {
        return bannerAdUnitId;
    }

    public String getAdUnitIdTwo() {
        return interstitialAdUnitId;
    }

    public String getAdUnitIdThree() {
        return nativeAdUnitId;
    }

    public boolean isActive() {
        return active;
    }

    public void setState(int state) {
        this.state = state;
    }
}

package com;

/**
 * One ad unit as the ad managers see it. The weight orders units when several are tried in turn.
 */
public class AdUnit {
    public float weight = 1.0f;
    /** The unit id the interstitial manager loads. */
    public String adId = "";
}

/*
 * Builds twenty AdConfig2 objects once, in the static initializer that runs when the class is
 * first loaded, and exposes each as a public constant. Each object gets three id strings, for
 * banner, interstitial and native ads. In each string the two digits match the set number and the
 * last letter A, B or C matches the field. The four named constants at the end are not copies:
 * each points at one of the numbered sets, so a change to a field through either name shows
 * through the other.
 */
package com;

/**
 * AdUnitIds: Nhóm chứa 20 bộ cấu hình AdConfig2 với ID khác nhau.
 */
public class AdUnitIds {

    /**
     * These are blank finals, so Java requires the static block below to assign each exactly once;
     * removing or duplicating an assignment is a compile error rather than a null at runtime.
     */
    public static final AdConfig2 adUnitSet1;
    public static final AdConfig2 adUnitSet2;
    public static final AdConfig2 adUnitSet3;
    public static final AdConfig2 adUnitSet4;
    public static final AdConfig2 adUnitSet5;
    public static final AdConfig2 adUnitSet6;
    public static final AdConfig2 adUnitSet7;
    public static final AdConfig2 adUnitSet8;
    public static final AdConfig2 adUnitSet9;
    public static final AdConfig2 adUnitSet10;
    public static final AdConfig2 adUnitSet11;
    public static final AdConfig2 adUnitSet12;
    public static final AdConfig2 adUnitSet13;
    public static final AdConfig2 adUnitSet14;
    public static final AdConfig2 adUnitSet15;
    public static final AdConfig2 adUnitSet16;
    public static final AdConfig2 adUnitSet17;
    public static final AdConfig2 adUnitSet18;
    public static final AdConfig2 adUnitSet19;
    public static final AdConfig2 adUnitSet20;

    /**
     * Khối static khởi tạo 20 bộ ID quảng cáo
     */
    static {
        // === Bộ 1 ===
        AdConfig2 ids1 = new AdConfig2();
        // Example of the naming pattern: set 1 gives banner "…01A", interstitial "…01B", native
        // "…01C"; set 20 below gives "…20A", "…20B", "…20C".
        ids1.bannerAdUnitId = "YOUR_AD_UNIT_ID_01A";
        ids1.interstitialAdUnitId = "YOUR_AD_UNIT_ID_01B";
        ids1.nativeAdUnitId = "YOUR_AD_UNIT_ID_01C";
        // The final field is assigned only after all three ids are set, so readers never see a
        // partly filled set through adUnitSet1; the same fill-then-publish order is kept for every
        // set.
        adUnitSet1 = ids1;

        // === Bộ 2 ===
        AdConfig2 ids2 = new AdConfig2();
        ids2.bannerAdUnitId = "YOUR_AD_UNIT_ID_02A";
        ids2.interstitialAdUnitId = "YOUR_AD_UNIT_ID_02B";
        ids2.nativeAdUnitId = "YOUR_AD_UNIT_ID_02C";
        adUnitSet2 = ids2;

        // === Bộ 3 ===
        AdConfig2 ids3 = new AdConfig2();
        ids3.bannerAdUnitId = "YOUR_AD_UNIT_ID_03A";
        ids3.interstitialAdUnitId = "YOUR_AD_UNIT_ID_03B";
        ids3.nativeAdUnitId = "YOUR_AD_UNIT_ID_03C";
        adUnitSet3 = ids3;

        // === Bộ 4 ===
        AdConfig2 ids4 = new AdConfig2();
        ids4.bannerAdUnitId = "YOUR_AD_UNIT_ID_04A";
        ids4.interstitialAdUnitId = "YOUR_AD_UNIT_ID_04B";
        ids4.nativeAdUnitId = "YOUR_AD_UNIT_ID_04C";
        adUnitSet4 = ids4;

        // === Bộ 5 ===
        AdConfig2 ids5 = new AdConfig2();
        ids5.bannerAdUnitId = "YOUR_AD_UNIT_ID_05A";
        ids5.interstitialAdUnitId = "YOUR_AD_UNIT_ID_05B";
        ids5.nativeAdUnitId = "YOUR_AD_UNIT_ID_05C";
        adUnitSet5 = ids5;

        // === Bộ 6 ===
        AdConfig2 ids6 = new AdConfig2();
        ids6.bannerAdUnitId = "YOUR_AD_UNIT_ID_06A";
        ids6.interstitialAdUnitId = "YOUR_AD_UNIT_ID_06B";
        ids6.nativeAdUnitId = "YOUR_AD_UNIT_ID_06C";
        adUnitSet6 = ids6;

        // === Bộ 7 ===
        AdConfig2 ids7 = new AdConfig2();
        ids7.bannerAdUnitId = "YOUR_AD_UNIT_ID_07A";
        ids7.interstitialAdUnitId = "YOUR_AD_UNIT_ID_07B";
        ids7.nativeAdUnitId = "YOUR_AD_UNIT_ID_07C";
        adUnitSet7 = ids7;

        // === Bộ 8 ===
        AdConfig2 ids8 = new AdConfig2();
        ids8.bannerAdUnitId = "YOUR_AD_UNIT_ID_08A";
        ids8.interstitialAdUnitId = "YOUR_AD_UNIT_ID_08B";
        ids8.nativeAdUnitId = "YOUR_AD_UNIT_ID_08C";
        adUnitSet8 = ids8;

        // === Bộ 9 ===
        AdConfig2 ids9 = new AdConfig2();
        ids9.bannerAdUnitId = "YOUR_AD_UNIT_ID_09A";
        ids9.interstitialAdUnitId = "YOUR_AD_UNIT_ID_09B";
        ids9.nativeAdUnitId = "YOUR_AD_UNIT_ID_09C";
        adUnitSet9 = ids9;

        // === Bộ 10 ===
        AdConfig2 ids10 = new AdConfig2();
        // From set 10 on the suffix needs no leading zero, so the two-digit pattern continues as
        // 10A, 10B, 10C through 20A, 20B, 20C.
        ids10.bannerAdUnitId = "YOUR_AD_UNIT_ID_10A";
        ids10.interstitialAdUnitId = "YOUR_AD_UNIT_ID_10B";
        ids10.nativeAdUnitId = "YOUR_AD_UNIT_ID_10C";
        adUnitSet10 = ids10;

        // === Bộ 11 ===
        AdConfig2 ids11 = new AdConfig2();
        ids11.bannerAdUnitId = "YOUR_AD_UNIT_ID_11A";
        ids11.interstitialAdUnitId = "YOUR_AD_UNIT_ID_11B";
        ids11.nativeAdUnitId = "YOUR_AD_UNIT_ID_11C";
        adUnitSet11 = ids11;

        // === Bộ 12 ===
        AdConfig2 ids12 = new AdConfig2();
        ids12.bannerAdUnitId = "YOUR_AD_UNIT_ID_12A";
        ids12.interstitialAdUnitId = "YOUR_AD_UNIT_ID_12B";
        ids12.nativeAdUnitId = "YOUR_AD_UNIT_ID_12C";
        adUnitSet12 = ids12;

        // === Bộ 13 ===
        AdConfig2 ids13 = new AdConfig2();
        ids13.bannerAdUnitId = "YOUR_AD_UNIT_ID_13A";
        ids13.interstitialAdUnitId = "YOUR_AD_UNIT_ID_13B";
        ids13.nativeAdUnitId = "YOUR_AD_UNIT_ID_13C";
        adUnitSet13 = ids13;

        // === Bộ 14 ===
        AdConfig2 ids14 = new AdConfig2();
        ids14.bannerAdUnitId = "YOUR_AD_UNIT_ID_14A";
        ids14.interstitialAdUnitId = "YOUR_AD_UNIT_ID_14B";
        ids14.nativeAdUnitId = "YOUR_AD_UNIT_ID_14C";
        adUnitSet14 = ids14;

        // === Bộ 15 ===
        AdConfig2 ids15 = new AdConfig2();
        ids15.bannerAdUnitId = "YOUR_AD_UNIT_ID_15A";
        ids15.interstitialAdUnitId = "YOUR_AD_UNIT_ID_15B";
        ids15.nativeAdUnitId = "YOUR_AD_UNIT_ID_15C";
        adUnitSet15 = ids15;

        // === Bộ 16 ===
        AdConfig2 ids16 = new AdConfig2();
        ids16.bannerAdUnitId = "YOUR_AD_UNIT_ID_16A";
        ids16.interstitialAdUnitId = "YOUR_AD_UNIT_ID_16B";
        ids16.nativeAdUnitId = "YOUR_AD_UNIT_ID_16C";
        adUnitSet16 = ids16;

        // === Bộ 17 ===
        AdConfig2 ids17 = new AdConfig2();
        ids17.bannerAdUnitId = "YOUR_AD_UNIT_ID_17A";
        ids17.interstitialAdUnitId = "YOUR_AD_UNIT_ID_17B";
        ids17.nativeAdUnitId = "YOUR_AD_UNIT_ID_17C";
        adUnitSet17 = ids17;

        // === Bộ 18 ===
        AdConfig2 ids18 = new AdConfig2();
        ids18.bannerAdUnitId = "YOUR_AD_UNIT_ID_18A";
        ids18.interstitialAdUnitId = "YOUR_AD_UNIT_ID_18B";
        ids18.nativeAdUnitId = "YOUR_AD_UNIT_ID_18C";
        adUnitSet18 = ids18;

        // === Bộ 19 ===
        AdConfig2 ids19 = new AdConfig2();
        ids19.bannerAdUnitId = "YOUR_AD_UNIT_ID_19A";
        ids19.interstitialAdUnitId = "YOUR_AD_UNIT_ID_19B";
        ids19.nativeAdUnitId = "YOUR_AD_UNIT_ID_19C";
        adUnitSet19 = ids19;

        // === Bộ 20 ===
        AdConfig2 ids20 = new AdConfig2();
        ids20.bannerAdUnitId = "YOUR_AD_UNIT_ID_20A";
        ids20.interstitialAdUnitId = "YOUR_AD_UNIT_ID_20B";
        ids20.nativeAdUnitId = "YOUR_AD_UNIT_ID_20C";
        // After this last assignment all twenty constants are non-null. The alias fields below
        // rely on that, because Java runs static initializers in textual order.
        adUnitSet20 = ids20;
    }

    /**
     * Sets the screens name by their use: the ad dialog's native ad, the search result banner,
     * the interstitials before search actions and the offline map viewer's banner.
     */
    public static final AdConfig2 adConfig = adUnitSet2;
    /**
     * Shares the AdConfig2 object of set 3. Its banner, interstitial and native ids are "…03A",
     * "…03B" and "…03C"; assigning bannerIds.bannerAdUnitId also changes adUnitSet3.
     */
    public static final AdConfig2 bannerIds = adUnitSet3;
    /**
     * Shares set 4, so interstitialIds.interstitialAdUnitId reads "…04B". The object also carries
     * set 4's banner and native ids, "…04A" and "…04C".
     */
    public static final AdConfig2 interstitialIds = adUnitSet4;
    /**
     * Shares set 6; set 5 is skipped here. Moving these alias lines above the static block would
     * not compile, because the sets they read would not yet be definitely assigned.
     */
    public static final AdConfig2 offlineBanner = adUnitSet6;
}

package com;

import android.app.Activity;
import android.view.View;

/**
 * Click on the speed camera radar promotion card: opens that app's store page with the card's referrer.
 */
public class RadarCardClickListener implements View.OnClickListener {
    public static final String PACKAGE_NAME = "com.radar.detector.speed.camera.hud.speedometer";

    public final Activity activity;
    public final String referrer;

    public RadarCardClickListener(Activity activity, String referrer) {
        this.activity = activity;
        this.referrer = referrer;
    }

    @Override
    public void onClick(View v) {
        AdIconHelper.openAppPage(activity, PACKAGE_NAME, referrer);
    }
}

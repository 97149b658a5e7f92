package com;

import android.app.Activity;
import android.view.View;

/**
 * Click on the speed camera radar promotion card: opens that app's store page, then tells the callback.
 */
public class RadarCardCallbackListener implements View.OnClickListener {
    public final AdIconHelper.OnFinishedCallback callback;
    public final Activity activity;
    public final String referrer;

    public RadarCardCallbackListener(AdIconHelper.OnFinishedCallback callback, Activity activity, String referrer) {
        this.callback = callback;
        this.activity = activity;
        this.referrer = referrer;
    }

    @Override
    public void onClick(View v) {
        AdIconHelper.openAppPage(activity, RadarCardClickListener.PACKAGE_NAME, referrer);
        if (callback != null) {
            callback.onFinished();
        }
    }
}

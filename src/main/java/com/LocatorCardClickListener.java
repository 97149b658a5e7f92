package com;

import android.app.Activity;
import android.view.View;

/**
 * Click on the locator promotion card: opens that app's store page with the card's referrer.
 */
public class LocatorCardClickListener implements View.OnClickListener {
    public static final String PACKAGE_NAME = "com.mobile.number.locator.phone.caller.location";

    public final Activity activity;
    public final String referrer;

    public LocatorCardClickListener(Activity activity, String referrer) {
        this.activity = activity;
        this.referrer = referrer;
    }

    @Override
    public void onClick(View v) {
        AdIconHelper.openAppPage(activity, PACKAGE_NAME, referrer);
    }
}

/*
 * The link is an ACTION_VIEW intent built from the privacy_policy_url string resource and started
 * from the given activity.
 */
package com;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.dratara.route.finder.mobile.location.tracker.maps.navigation.R;

/**
 * Privacy policy link of the permission page: opens the policy page in the browser.
 */
public class PrivacyLinkClickListener implements View.OnClickListener {
    public final Activity activity;

    public PrivacyLinkClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.privacy_policy_url))));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}

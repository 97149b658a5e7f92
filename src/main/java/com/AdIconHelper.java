/*
 * Wires promotional views in an activity to links that open another app's store page, choosing
 * between two variants with 0 and 1 about equally likely. setupGiftIcon sets a gift icon's image
 * and click action. bindLocatorCard and bindLocatorCardWithCallback fill a card's name,
 * description, banner, optional feature image and optional button, and an installed package can
 * override their random pick. Clicks lead to openAppPage, which catches and prints any exception
 * from AppUtil.openReferrerLink. The static variants list is shared by all callers, and its values
 * are the case numbers the switches handle.
 */
package com;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dratara.route.finder.mobile.location.tracker.maps.navigation.R;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.activity.OSMRouteActivity;

import java.util.ArrayList;
import java.util.Arrays;

public class AdIconHelper {
    /**
     * Variant numbers that the switches below act on. A random index is looked up here, so a value
     * added to this list also needs a matching case; otherwise the switch matches nothing and the
     * view is left unbound.
     */
    public static ArrayList<Integer> variants = new ArrayList<>(Arrays.asList((0), (1)));
    /**
     * Only its size is read, in setupGiftIcon, where it bounds the random index.
     */
    public static ArrayList<Integer> variantIds = new ArrayList<>(Arrays.asList((0), (1)));

    /**
     * Math.random() * max lies in [0, max), and rounding makes the two end values half as likely
     * as interior ones. With max 1, products below 0.5 give index 0 and the rest give 1, so each
     * variant has an even chance. max must not exceed variants.size() - 1, or get throws.
     */
    public static int randomVariant(int max) {
        return variants.get(Long.valueOf(Math.round(Math.random() * max)).intValue());
    }

    /**
     * Any exception is printed and dropped, so a click that cannot open the link has no visible
     * effect.
     */
    public static void openAppPage(Activity activity, String packageName, String referrer){
        try {
            AppUtil.openReferrerLink(activity, packageName, referrer);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static void setupGiftIcon(final Activity activity, ImageView icon) {
        // With two entries the index is 0 or 1, each about half the time, and the value stored at
        // that index selects the icon.
        final int variantId = variants.get(Long.valueOf(Math.round(Math.random() * (variantIds.size() - 1))).intValue());
        switch (variantId) {
            case 0:
                icon.setImageResource(R.mipmap.ic_locator_gift);
                icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openAppPage(activity, "com.mobile.number.locator.phone.caller.location", "94GPS_gift");
                        // The analytics event is logged only when the hosting activity is an
                        // OSMRouteActivity.
                        if (activity instanceof OSMRouteActivity)
                            Analytics.logEvent("routefinder", "ad_icon");
                    }
                });
                break;
            case 1:
                icon.setImageResource(R.mipmap.ic_phone_number_gift);
                icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (activity instanceof OSMRouteActivity)
                            Analytics.logEvent("routefinder", "ad_icon");
                        openAppPage(activity, "com.phone.number.tracker.mobile.locator.callerid", "94GPS_gift");
                    }
                });
                break;
        }
    }


    public static void bindLocatorCard(final Activity activity, View root, ImageView banner, TextView name, TextView description, ImageView feature, Button btn, String referrer) {
        // This is a random first choice, which the package checks below may replace.
        int variantId = randomVariant(variants.size() - 1);
        // An app that is already installed decides which of the two cards is shown.
        if (AppUtil.isPackageInstalled(activity, "com.radar.detector.speed.camera.hud.speedometer")) {
            // The first check wins: when both packages are installed, variant 0 is used.
            variantId = 0;
        } else if (AppUtil.isPackageInstalled(activity, "com.mobile.number.locator.phone.caller.location")) {
            variantId = 1;
        }
        switch (variantId) {
            case 0:
                name.setText(activity.getString(R.string.name_94_locator));
                description.setText(activity.getString(R.string.description_94_locator));
                banner.setImageResource(R.mipmap.ic_94_locator);
                // feature and btn may be null for layouts that lack them, but root, name,
                // description and banner must be non-null.
                if (feature != null)
                    feature.setImageResource(R.mipmap.ic_locator_feature);
                // One listener instance serves both the button and the whole card, so tapping
                // either behaves the same.
                View.OnClickListener l94l = new LocatorCardClickListener(activity, referrer);
                if (btn != null) {
                    btn.setOnClickListener(l94l);
                }
                root.setOnClickListener(l94l);
                break;
            case 1:
                name.setText(activity.getString(R.string.name_94_radar));
                description.setText(activity.getString(R.string.description_94_radar));
                banner.setImageResource(R.mipmap.ic_radar);
                if (feature != null)
                    feature.setImageResource(R.mipmap.ic_radar_feature);
                View.OnClickListener l94r = new RadarCardClickListener(activity, referrer);
                if (btn != null) {
                    btn.setOnClickListener(l94r);
                }
                root.setOnClickListener(l94r);
                break;
        }
    }

    /**
     * Performs the same selection and binding as bindLocatorCard, except that the listeners are
     * also handed callback.
     */
    public static void bindLocatorCardWithCallback(final Activity activity, View root, ImageView banner, TextView name, TextView description, ImageView feature, Button btn, String referrer, OnFinishedCallback callback) {
        int variantId = randomVariant(variants.size() - 1);
        // An app that is already installed decides which of the two cards is shown.
        if (AppUtil.isPackageInstalled(activity, "com.radar.detector.speed.camera.hud.speedometer")) {
            variantId = 0;
        } else if (AppUtil.isPackageInstalled(activity, "com.mobile.number.locator.phone.caller.location")) {
            variantId = 1;
        }
        switch (variantId) {
            case 0:
                name.setText(activity.getString(R.string.name_94_locator));
                description.setText(activity.getString(R.string.description_94_locator));
                banner.setImageResource(R.mipmap.ic_94_locator);
                if (feature != null)
                    feature.setImageResource(R.mipmap.ic_locator_feature);
                View.OnClickListener li94l = new LocatorCardCallbackListener(callback, activity, referrer);
                if (btn != null) {
                    btn.setOnClickListener(li94l);
                }
                root.setOnClickListener(li94l);
                break;
            case 1:
                name.setText(activity.getString(R.string.name_94_radar));
                description.setText(activity.getString(R.string.description_94_radar));
                banner.setImageResource(R.mipmap.ic_radar);
                if (feature != null)
                    feature.setImageResource(R.mipmap.ic_radar_feature);
                View.OnClickListener li94r = new RadarCardCallbackListener(callback, activity, referrer);
                if (btn != null) {
                    btn.setOnClickListener(li94r);
                }
                root.setOnClickListener(li94r);
                break;
        }
    }

    /**
     * Passed to the card listeners built in bindLocatorCardWithCallback, which decide when
     * onFinished is called.
     */
    public interface OnFinishedCallback {
        void onFinished();
    }
}

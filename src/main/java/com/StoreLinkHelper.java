/*
 * Tries the market: scheme first and falls back to the Play Store web URL only when no activity
 * handles it.
 */
package com;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens an app's Play Store page: the store app when present, else the web page.
 */
public class StoreLinkHelper {
    public static void openStorePage(Activity activity, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
            // If no app can open the web page either, the failure is swallowed and nothing is
            // shown.
            try {
                activity.startActivity(web);
            } catch (ActivityNotFoundException ignored) {
            }
        }
    }
}

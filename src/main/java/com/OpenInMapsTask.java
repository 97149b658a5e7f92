/*
 * Dismisses the search screen's loading dialog and opens a Google Maps search for the chosen place
 * type. When the Maps app is installed, an explicit view Intent targets it. Otherwise a fallback
 * is opened and a toast asks the user to install Maps. Any exception along the way ends in a
 * failure toast.
 */
package com;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.dratara.route.finder.mobile.location.tracker.maps.navigation.R;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.base.BaseMapActivity;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.enity.PlaceTypeBean;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.activity.SearchNearbyActivity;

import java.util.Objects;

public class OpenInMapsTask implements Runnable {
    public final SearchNearbyActivity searchActivity;
    public final PlaceTypeBean placeType;

    public OpenInMapsTask(SearchNearbyActivity searchActivity, PlaceTypeBean placeType) {
        this.searchActivity = searchActivity;
        this.placeType = placeType;
    }

    @Override
    public void run() {
        BaseMapActivity context = this.searchActivity;
        String[] types = SearchNearbyActivity.placeTypes;
        Dialog loadingDialog = context.loadingDialog;
        // The dialog is dismissed only when present and showing.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            this.searchActivity.loadingDialog.dismiss();
        }
        SearchNearbyActivity context2 = this.searchActivity;
        PlaceTypeBean placeTypeBean = this.placeType;
        Objects.requireNonNull(context2);
        try {
            // Previous results are cleared before leaving, whichever branch follows.
            context2.places.clear();
            // The place type's params name is appended to the query as is, so its characters reach
            // the URL unchanged.
            Uri uri = Uri.parse("https://www.google.com/maps/search/?api=1&query=" + placeTypeBean.getParamsName());
            if (AppUtil.isAppInstalled(context2.activity, "com.google.android.apps.maps")) {
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                // Setting the package makes the intent explicit, so only the Maps app handles it.
                intent.setPackage("com.google.android.apps.maps");
                context2.startActivity(intent);
            } else {
                // The fallback gets the Maps package name rather than the search URI.
                AppUtil.openUrlOrBrowser(context2.activity, "com.google.android.apps.maps");
                Toast.makeText(context2.activity, R.string.please_install_google_map, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            String.valueOf(e);
            Toast.makeText(context2.activity, R.string.failed_to_open_google_maps, Toast.LENGTH_SHORT).show();
        }
    }
}

/*
 * Saves the user's current position as a marked place when the mark button is clicked. The
 * position comes from the HistoryMapActivity, and the name and address come from its open
 * MarkLocationDialog. The click is dropped when there is no position, when the device clock is
 * earlier than the newest saved place, when either coordinate is 0.0, or when the dialog lacks a
 * name or address. On success the row is inserted, the activity's list is rebuilt, the adapter is
 * refreshed and the dialog is closed.
 */
package com;

import android.view.View;
import android.widget.Toast;

import com.google.android.gms.maps.model.LatLng;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.R;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.adapter.FootMarkAdapter;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.enity.HistoryPlaceBean;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.activity.HistoryMapActivity;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.dialog.MarkLocationDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public class MarkLocationClickListener implements View.OnClickListener {

    public final HistoryMapActivity activity;

    public MarkLocationClickListener(HistoryMapActivity historyMapActivity) {
        this.activity = historyMapActivity;
    }

    @Override
    public void onClick(View v) {
        int zero = HistoryMapActivity.ZERO;

        // The activity's stored location is refreshed on every click, even if nothing ends up
        // saved.
        activity.mLastLocation = activity.getCurrentLatLng();
        LatLng lastLocation = activity.mLastLocation;
        if (lastLocation != null) {
            double latitude = lastLocation.latitude;
            double longitude = lastLocation.longitude;
            // The database is created and opened once, then reused by later clicks through the
            // activity field.
            if (activity.mDatabase == null) {
                activity.mDatabase = new LocationDatabaseHelper(activity.mContext);
                activity.mDatabase.openDatabase();
            }

            ArrayList<HistoryPlaceBean> historyPlaces = activity.mDatabase.getHistoryPlaces();
            if (historyPlaces.size() > 0) {
                long time = Calendar.getInstance().getTime().getTime();
                // The newest entry comes first; a device clock behind it is rejected.
                if (time < historyPlaces.get(0).getDate().getTime()) {
                    Toast.makeText(activity.mContext, activity.getString(R.string.correct_time), Toast.LENGTH_SHORT).show();
                    return;
                }
            }

            // Either coordinate being exactly 0.0 blocks saving, so the dialog stays open.
            if (latitude != 0.0 && longitude != 0.0) {
                MarkLocationDialog markDialog = activity.mMarkDialog;
                if (markDialog.placeName != null && markDialog.address != null) {
                    // Uses English month abbreviations so the stored text does not depend on the
                    // device locale.
                    String date2 = new SimpleDateFormat("dd-MMM-yyyy HH:mm:ss", Locale.ENGLISH).format(Calendar.getInstance().getTime());
                    activity.mDatabase.insertLocation(date2, latitude, longitude, activity.mMarkDialog.address, activity.mMarkDialog.placeName);

                    // Clearing first also empties the list the adapter still holds, until the
                    // rebuilt list is assigned below.
                    activity.mItems.clear();
                    activity.mItems = HistoryMapActivity.buildItems(activity);

                    FootMarkAdapter adapter = activity.mAdapter;
                    adapter.items = activity.mItems;
                    adapter.notifyDataSetChanged();
                    // The dialog closes only after a successful insert; every early exit leaves it
                    // open.
                    activity.mMarkDialog.dismiss();
                }
            }
        }
    }

}

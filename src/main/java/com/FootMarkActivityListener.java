package com;

import android.content.Intent;
import android.view.View;

import com.dratara.route.finder.mobile.location.tracker.maps.navigation.adapter.FootMarkAdapter;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.activity.HistoryMapActivity;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.activity.MyFootprintMapActivity;

/**
 * The history screen's listener for FootMarkAdapter. A tap on a header's icon opens the footprint
 * map for that day or month: extras year and month, and dateSum the day of the month, or -1 for
 * the whole month.
 */
public class FootMarkActivityListener implements FootMarkAdapter.FootMarkListener {
    public final HistoryMapActivity activity;

    public FootMarkActivityListener(HistoryMapActivity activity) {
        this.activity = activity;
    }

    public void onItemClick(FootMarkItem item, View view) {
        Intent intent = new Intent(activity, MyFootprintMapActivity.class);
        intent.putExtra("year", item.year);
        intent.putExtra("month", item.month);
        intent.putExtra("dateSum", item instanceof DayHeaderItem ? ((DayHeaderItem) item).day : -1);
        activity.startActivity(intent);
    }
}

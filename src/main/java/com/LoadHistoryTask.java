/*
 * Runs off the main thread and builds the history items with HistoryMapActivity.buildItems. It
 * then posts to the main thread to store them on the activity and, when the adapter exists, to put
 * them into it and redraw.
 */
package com;

import java.util.ArrayList;

import com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.activity.HistoryMapActivity;

/**
 * Reads the stored history into the screen's item list off the main thread, then shows it.
 */
public class LoadHistoryTask implements Runnable {
    public final HistoryMapActivity activity;

    public LoadHistoryTask(HistoryMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        final ArrayList items = HistoryMapActivity.buildItems(activity);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.mItems = items;
                // With no adapter yet, the items are only stored on mItems.
                if (activity.mAdapter != null) {
                    activity.mAdapter.items = items;
                    activity.mAdapter.notifyDataSetChanged();
                }
            }
        });
    }
}

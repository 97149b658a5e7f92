package com;

import com.dratara.route.finder.mobile.location.tracker.maps.navigation.offline.SearchMapActivity;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.offline.OfflineMapActivity;

import java.util.ArrayList;

/**
 * Unzip progress of a map queued from the map search screen: each status change is shown, on the UI thread, by
 * every open offline map screen.
 */
public class MapSyncCallback implements MapUnzipper.UnzipCallback {
    public final SearchMapActivity activity;

    public MapSyncCallback(SearchMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUpdate(final MapEntity map) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                for (DownloadItemCallback callback : new ArrayList<>(OfflineMapActivity.listeners)) {
                    callback.onDownloadItemUpdated(map);
                }
            }
        });
    }
}

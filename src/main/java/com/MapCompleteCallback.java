package com;

import com.dratara.route.finder.mobile.location.tracker.maps.navigation.offline.OfflineMapActivity;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.offline.OfflineMapActivity;

import java.util.ArrayList;

/**
 * Unzip progress of a map queued from the offline map list: each status change is shown, on the UI thread, by
 * every open offline map screen.
 */
public class MapCompleteCallback implements MapUnzipper.UnzipCallback {
    public final OfflineMapActivity activity;

    public MapCompleteCallback(OfflineMapActivity activity) {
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

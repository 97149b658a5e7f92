package com;

import com.dratara.route.finder.mobile.location.tracker.maps.navigation.offline.OfflineMapDetailActivity;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.offline.OfflineMapActivity;

import java.util.ArrayList;

/**
 * Unzip progress of a map queued from a continent's map list: each status change is shown, on the UI thread, by
 * every open offline map screen.
 */
public class UnzipCompleteCallback implements MapUnzipper.UnzipCallback {
    public final OfflineMapDetailActivity activity;

    public UnzipCompleteCallback(OfflineMapDetailActivity activity) {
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

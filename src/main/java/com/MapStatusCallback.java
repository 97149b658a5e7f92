package com;

import com.dratara.route.finder.mobile.location.tracker.maps.navigation.offline.OfflineMapActivity;

import java.util.ArrayList;

/**
 * Status of a map whose download finished while the list was closed: its unzip start and every
 * later change are shown, on the UI thread, by every open offline map screen.
 */
public class MapStatusCallback implements MapUnzipper.UnzipCallback {
    public final OfflineMapActivity activity;

    public MapStatusCallback(OfflineMapActivity activity) {
        this.activity = activity;
    }

    public void onStart(MapEntity map) {
        onUpdate(map);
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

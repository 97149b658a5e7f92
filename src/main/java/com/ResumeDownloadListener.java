/*
 * Resuming is delegated: act passes the row's map and position to the listener's onMapClick, and
 * the listener decides how a paused download restarts.
 */
package com;

import com.dratara.route.finder.mobile.location.tracker.maps.navigation.offline.OfflineMapAdapter;

/**
 * Map row whose download is paused: resumes it.
 */
public class ResumeDownloadListener extends MapRowClickListener {
    public ResumeDownloadListener(OfflineMapAdapter adapter, MapBean item, OfflineMapAdapter.BindingViewHolder holder) {
        super(adapter, item, holder);
    }

    @Override
    public void act(OfflineMapAdapter.ItemActionListener listener, MapBean item, int position) {
        listener.onMapClick(item, position);
    }
}

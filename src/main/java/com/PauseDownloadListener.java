/*
 * Click handler for a map row that is downloading: when act is called, the row's item and position
 * go to the listener's onDeleteClick.
 */
package com;

import com.dratara.route.finder.mobile.location.tracker.maps.navigation.offline.OfflineMapAdapter;

/**
 * Map row that is downloading: pauses the download.
 */
public class PauseDownloadListener extends MapRowClickListener {
    public PauseDownloadListener(OfflineMapAdapter adapter, MapBean item, OfflineMapAdapter.BindingViewHolder holder) {
        super(adapter, item, holder);
    }

    @Override
    public void act(OfflineMapAdapter.ItemActionListener listener, MapBean item, int position) {
        listener.onDeleteClick(item, position);
    }
}

package com;

import com.dratara.route.finder.mobile.location.tracker.maps.navigation.offline.OfflineMapAdapter;

/**
 * Map row that is only on the server: asks to download it.
 */
public class StartDownloadListener extends MapRowClickListener {
    public StartDownloadListener(OfflineMapAdapter adapter, MapBean item, OfflineMapAdapter.BindingViewHolder holder) {
        super(adapter, item, holder);
    }

    @Override
    public void act(OfflineMapAdapter.ItemActionListener listener, MapBean item, int position) {
        listener.onDownloadClick(item, position);
    }
}

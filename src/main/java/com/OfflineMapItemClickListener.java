/*
 * Click listener for one row of the offline map list: it logs the click, then passes the row's
 * item and current position to the adapter's itemLongClickListener if one is set.
 */
package com;

import android.view.View;

import com.dratara.route.finder.mobile.location.tracker.maps.navigation.offline.OfflineMapAdapter;

public class OfflineMapItemClickListener implements View.OnClickListener {
    public final MapBean item;
    public final OfflineMapAdapter.BindingViewHolder holder;
    public final OfflineMapAdapter adapter;

    public OfflineMapItemClickListener(OfflineMapAdapter adapter, MapBean item, OfflineMapAdapter.BindingViewHolder holder) {
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Set on rows of downloaded maps, so a click opens the map (pausing is PauseDownloadListener's).
        Analytics.logEvent("offline_map_list_click", "open");
        if (adapter.itemLongClickListener != null) {
            // The position is read at click time, so it reflects moves since binding; it can be
            // RecyclerView.NO_POSITION while the row is being removed.
            adapter.itemLongClickListener.accept(item, holder.getAdapterPosition());
        }
    }
}

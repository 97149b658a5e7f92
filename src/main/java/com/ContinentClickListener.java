package com;

import android.view.View;

import com.dratara.route.finder.mobile.location.tracker.maps.navigation.offline.OfflineMapAdapter;

/**
 * Continent row: opens the continent's map list through the adapter's item click listener.
 */
public class ContinentClickListener implements View.OnClickListener {
    public final MapBean item;
    public final OfflineMapAdapter.BindingViewHolder holder;
    public final OfflineMapAdapter adapter;

    public ContinentClickListener(OfflineMapAdapter adapter, MapBean item, OfflineMapAdapter.BindingViewHolder holder) {
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (adapter.itemClickListener != null) {
            adapter.itemClickListener.accept(item, holder.getAdapterPosition());
        }
    }
}

package com;

import android.view.View;

import com.dratara.route.finder.mobile.location.tracker.maps.navigation.offline.OfflineMapAdapter;

/**
 * Delete icon of a downloaded map: asks to delete it.
 */
public class DeleteMapListener implements View.OnClickListener {
    public final MapBean item;
    public final OfflineMapAdapter.BindingViewHolder holder;
    public final OfflineMapAdapter adapter;

    public DeleteMapListener(OfflineMapAdapter adapter, MapBean item, OfflineMapAdapter.BindingViewHolder holder) {
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (adapter.actionListener != null) {
            adapter.actionListener.onContinentClick(item, holder.getAdapterPosition());
        }
    }
}

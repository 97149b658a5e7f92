package com;

import android.view.View;

import com.dratara.route.finder.mobile.location.tracker.maps.navigation.offline.OfflineMapAdapter;

/**
 * A button of a map row: hands the row's map and position to one action of the adapter's listener,
 * when there is a listener.
 */
public abstract class MapRowClickListener implements View.OnClickListener {
    public final MapBean item;
    public final OfflineMapAdapter.BindingViewHolder holder;
    public final OfflineMapAdapter adapter;

    public MapRowClickListener(OfflineMapAdapter adapter, MapBean item, OfflineMapAdapter.BindingViewHolder holder) {
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
    }

    public abstract void act(OfflineMapAdapter.ItemActionListener listener, MapBean item, int position);

    @Override
    public void onClick(View v) {
        if (adapter.actionListener != null) {
            act(adapter.actionListener, item, holder.getAdapterPosition());
        }
    }
}

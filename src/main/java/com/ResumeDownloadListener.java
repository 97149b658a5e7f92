package com;

import android.view.View;

import com.dratara.route.finder.mobile.location.tracker.maps.navigation.offline.OfflineMapAdapter;

/**
 * Map row whose download is paused: resumes it.
 */
public class ResumeDownloadListener implements View.OnClickListener {
    public final MapBean item;
    public final OfflineMapAdapter.BindingViewHolder holder;
    public final OfflineMapAdapter adapter;

    public ResumeDownloadListener(OfflineMapAdapter adapter, MapBean item, OfflineMapAdapter.BindingViewHolder holder) {
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (adapter.actionListener != null) {
            adapter.actionListener.onMapClick(item, holder.getAdapterPosition());
        }
    }
}

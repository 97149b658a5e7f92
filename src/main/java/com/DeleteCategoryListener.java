package com;

import android.view.View;

import com.dratara.route.finder.mobile.location.tracker.maps.navigation.offline.OfflineMapAdapter;

/**
 * "Delete all" of the downloaded maps header: asks to delete every downloaded map.
 */
public class DeleteCategoryListener implements View.OnClickListener {
    public final OfflineMapAdapter adapter;

    public DeleteCategoryListener(OfflineMapAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        if (adapter.actionListener != null) {
            adapter.actionListener.onRefresh();
        }
    }
}

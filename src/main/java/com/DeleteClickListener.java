package com;

import android.view.View;

import com.dratara.route.finder.mobile.location.tracker.maps.navigation.adapter.WorldTimeRecyclerViewAdapter;

/**
 * Delete icon of a world-clock row. The row position is read from the view's tag and handed to the
 * adapter's item listener.
 */
public class DeleteClickListener implements View.OnClickListener {
    public final WorldTimeRecyclerViewAdapter adapter;

    public DeleteClickListener(WorldTimeRecyclerViewAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        if (adapter.callback != null) {
            adapter.callback.onItemDelete((Integer) v.getTag());
        }
    }
}

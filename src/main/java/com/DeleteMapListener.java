package com;

import com.dratara.route.finder.mobile.location.tracker.maps.navigation.offline.OfflineMapAdapter;

/**
 * Delete icon of a downloaded map: asks to delete it.
 */
public class DeleteMapListener extends MapRowClickListener {
    public DeleteMapListener(OfflineMapAdapter adapter, MapBean item, OfflineMapAdapter.BindingViewHolder holder) {
        super(adapter, item, holder);
    }

    @Override
    public void act(OfflineMapAdapter.ItemActionListener listener, MapBean item, int position) {
        listener.onContinentClick(item, position);
    }
}

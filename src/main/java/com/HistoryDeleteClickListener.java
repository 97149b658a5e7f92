/*
 * Removes the tapped history row from the saved address_list preference and from the adapter's
 * list, then redraws.
 */
package com;

import android.view.View;

import com.google.gson.Gson;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.adapter.FindAddressResultRecycViewAdapter;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.enity.AddressResultBean;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.activity.OSMSearchResultActivity;

import java.util.List;

/**
 * Deletes one history row, from the saved history and from the list on screen. When the last one
 * goes, the clear-history row goes with it.
 */
public class HistoryDeleteClickListener implements View.OnClickListener {
    public final FindAddressResultRecycViewAdapter adapter;

    public HistoryDeleteClickListener(FindAddressResultRecycViewAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // The row view's tag holds its adapter position. The adapter's itemListener must be an
        // OSMSearchResultActivity, or the cast throws.
        int position = (Integer) v.getTag();
        AddressResultBean item = adapter.datas.get(position);
        OSMSearchResultActivity activity = (OSMSearchResultActivity) adapter.itemListener;
        List<AddressResultBean> history = ShareItemClickListener.historyWithout(activity, item);
        // An emptied history is saved as empty text, not as an empty JSON array.
        AppUtil.putPrefString(activity, "address_list", history.isEmpty() ? "" : new Gson().toJson(history));
        adapter.datas.remove(position);
        // When the one row left has view type 2, the clear-history row, the list is emptied too.
        if (adapter.datas.size() == 1 && adapter.datas.get(0).getViewType() == 2) {
            adapter.datas.clear();
        }
        // dataCount is kept equal to the list size after every removal.
        adapter.dataCount = adapter.datas.size();
        adapter.notifyDataSetChanged();
    }
}

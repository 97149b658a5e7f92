package com;

import android.view.View;

import com.dratara.route.finder.mobile.location.tracker.maps.navigation.adapter.FindAddressResultRecycViewAdapter;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.enity.AddressResultBean;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.activity.OSMSearchResultActivity;

/**
 * A history row was chosen: it moves to the newest end of the history and is handed back to the
 * screen that opened the search.
 */
public class HistoryItemClickListener implements View.OnClickListener {
    public final FindAddressResultRecycViewAdapter adapter;

    public HistoryItemClickListener(FindAddressResultRecycViewAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        int position = (Integer) v.getTag();
        AddressResultBean item = adapter.datas.get(position);
        OSMSearchResultActivity activity = (OSMSearchResultActivity) adapter.itemListener;
        ShareItemClickListener.addToHistory(activity, item);
        OSMSearchResultActivity.finishWithAddress(activity, item);
    }
}

/*
 * Tapping clear overwrites the saved address history preference, then empties the adapter's rows
 * and resets its count before redrawing, so the list on screen matches what is stored.
 */
package com;

import android.view.View;

import com.dratara.route.finder.mobile.location.tracker.maps.navigation.adapter.FindAddressResultRecycViewAdapter;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.activity.OSMSearchResultActivity;

/**
 * Clears the saved address history and empties the history list on screen.
 */
public class ClearHistoryClickListener implements View.OnClickListener {
    public final FindAddressResultRecycViewAdapter adapter;

    public ClearHistoryClickListener(FindAddressResultRecycViewAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // The adapter's item listener must be the search result screen: the cast fails otherwise,
        // and the screen is the Context the preference write needs.
        OSMSearchResultActivity activity = (OSMSearchResultActivity) adapter.itemListener;
        AppUtil.putPrefString(activity, "address_list", "");
        adapter.datas.clear();
        // dataCount is reset along with datas so the adapter reports no rows.
        adapter.dataCount = 0;
        adapter.notifyDataSetChanged();
    }
}

package com;

import android.text.TextUtils;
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
        int position = (Integer) v.getTag();
        AddressResultBean item = adapter.datas.get(position);
        OSMSearchResultActivity activity = (OSMSearchResultActivity) adapter.itemListener;
        Gson gson = new Gson();
        String json = AppUtil.getPrefString(activity, "address_list", "");
        if (!TextUtils.isEmpty(json)) {
            List<AddressResultBean> history = gson.fromJson(json, new AddressListTypeToken().getType());
            for (int i = history.size() - 1; i >= 0; i--) {
                AddressResultBean saved = history.get(i);
                if (saved.getLat() == item.getLat() && saved.getLon() == item.getLon()
                        && TextUtils.equals(saved.getDisplay_name(), item.getDisplay_name())) {
                    history.remove(i);
                    break;
                }
            }
            AppUtil.putPrefString(activity, "address_list", history.isEmpty() ? "" : gson.toJson(history));
        }
        adapter.datas.remove(position);
        if (adapter.datas.size() == 1 && adapter.datas.get(0).getViewType() == 2) {
            adapter.datas.clear();
        }
        adapter.dataCount = adapter.datas.size();
        adapter.notifyDataSetChanged();
    }
}

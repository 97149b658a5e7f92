package com;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.adapter.FindAddressResultRecycViewAdapter;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.enity.AddressResultBean;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.activity.OSMSearchResultActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * A search hit was chosen: it is added to the saved address history ("address_list", oldest
 * first, shown newest first) and handed back to the screen that opened the search.
 */
public class ShareItemClickListener implements View.OnClickListener {
    public final FindAddressResultRecycViewAdapter adapter;

    public ShareItemClickListener(FindAddressResultRecycViewAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        int position = (Integer) v.getTag();
        AddressResultBean item = adapter.datas.get(position);
        OSMSearchResultActivity activity = (OSMSearchResultActivity) adapter.itemListener;
        addToHistory(activity, item);
        OSMSearchResultActivity.finishWithAddress(activity, item);
    }

    /**
     * Stores a copy of the item as a history row (view type 1) at the newest end; an equal earlier
     * entry (same position and name) is dropped, so each place is kept once.
     */
    public static void addToHistory(OSMSearchResultActivity activity, AddressResultBean item) {
        List<AddressResultBean> history = historyWithout(activity, item);
        AddressResultBean entry = new AddressResultBean();
        entry.setLat(item.getLat());
        entry.setLon(item.getLon());
        entry.setDisplay_name(item.getDisplay_name());
        entry.setViewType(1);
        history.add(entry);
        AppUtil.putPrefString(activity, "address_list", new Gson().toJson(history));
    }

    /**
     * The saved "address_list" history, oldest first, without the entries for the same place as item.
     */
    public static List<AddressResultBean> historyWithout(Context context, AddressResultBean item) {
        String json = AppUtil.getPrefString(context, "address_list", "");
        List<AddressResultBean> history = new ArrayList<>();
        if (!TextUtils.isEmpty(json)) {
            history = new Gson().fromJson(json, new AddressListTypeToken().getType());
        }
        for (int i = history.size() - 1; i >= 0; i--) {
            AddressResultBean saved = history.get(i);
            if (saved.getLat() == item.getLat() && saved.getLon() == item.getLon()
                    && TextUtils.equals(saved.getDisplay_name(), item.getDisplay_name())) {
                history.remove(i);
            }
        }
        return history;
    }
}

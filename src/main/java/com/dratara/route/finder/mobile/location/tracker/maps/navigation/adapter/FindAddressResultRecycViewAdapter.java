/*
 * Adapter for an address search list that mixes three row kinds chosen by each bean's view type: 1
 * is a history entry with a delete icon, 2 is a clear-history button, and any other value is a
 * place row. onCreateViewHolder picks the matching layout, and onBindViewHolder fills the text and
 * attaches click listeners that receive this adapter; history and place rows carry their position
 * as the view tag.
 */
package com.dratara.route.finder.mobile.location.tracker.maps.navigation.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ClearHistoryClickListener;
import com.HistoryDeleteClickListener;
import com.HistoryItemClickListener;
import com.ShareItemClickListener;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.R;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.enity.AddressResultBean;

public class FindAddressResultRecycViewAdapter extends AbsBaseRecyclerViewAdapter<AddressResultBean, RecyclerView.ViewHolder> {
    public AddressItemListener itemListener;
    public AddressActionListener actionListener;

    public FindAddressResultRecycViewAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemViewType(int position) {
        // The type comes straight from the bean, so onCreateViewHolder receives the same 1, 2 or
        // other value when it chooses a layout.
        int type = datas.get(position).getViewType();
        return type;
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        AbsBaseRecyclerViewHolder absHolder = (AbsBaseRecyclerViewHolder) holder;
        int type = datas.get(position).getViewType();
        if (type == 1) {
            // A null display name is shown as empty text.
            absHolder.setText2(R.id.tv_history_address, datas.get(position).getDisplay_name() != null ? datas.get(position).getDisplay_name() : "");
            LinearLayout llRoot = (LinearLayout) absHolder.findView(R.id.ll_root);
            // The listener is given only the adapter, so the clicked row's position travels on the
            // view's tag.
            llRoot.setTag(position);
            llRoot.setOnClickListener(new HistoryItemClickListener(this));
            ImageView ivDelete = (ImageView) absHolder.findView(R.id.iv_delete);
            ivDelete.setTag(position);
            ivDelete.setOnClickListener(new HistoryDeleteClickListener(this));
        } else if (datas.get(position).getViewType() == 2) {
            TextView tvClearHistory = (TextView) absHolder.findView(R.id.tv_clear_history);
            // No tag is set here, unlike the other two row kinds.
            tvClearHistory.setOnClickListener(new ClearHistoryClickListener(this));
        } else {
            absHolder.setText2(R.id.tv_share_place_list_address,
                    datas.get(position).getDisplay_name() != null ? datas.get(position).getDisplay_name() : "");
            RelativeLayout rlPlaceRoot = (RelativeLayout) absHolder.findView(R.id.rl_root);
            rlPlaceRoot.setTag(position);
            rlPlaceRoot.setOnClickListener(new ShareItemClickListener(this));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Example: viewType 1 inflates the history layout, 2 the clear-history layout, and 0 or 3
        // both fall through to the place-list layout.
        return viewType == 1
                ? createHolder(parent, R.layout.item_history_search_address_list)
                : (viewType == 2 ? createHolder(parent,
                R.layout.item_search_address_clear_history_list) : createHolder(parent,
                R.layout.item_com_history_place_list));
    }

    public interface AddressItemListener {

    }

    public interface AddressActionListener {

    }

}

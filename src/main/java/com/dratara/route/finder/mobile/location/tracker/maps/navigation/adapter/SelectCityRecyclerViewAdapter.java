/*
 * Lists cities grouped under letter headers. Items with view type 2 are headers that show their
 * city-name field as the letter. Every other item is a tappable city row with a name and a GMT
 * offset. Each city row stores its position as the root view's tag and gets a
 * CityItemClickListener built with this adapter.
 */
package com.dratara.route.finder.mobile.location.tracker.maps.navigation.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dratara.route.finder.mobile.location.tracker.maps.navigation.R;
import com.CityItemClickListener;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.enity.CountriesBean;

public class SelectCityRecyclerViewAdapter extends AbsBaseRecyclerViewAdapter<CountriesBean.CityBean, RecyclerView.ViewHolder> {
    public CityClickListener listener;

    public SelectCityRecyclerViewAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public int getItemViewType(int position) {
        return datas.get(position).getViewType();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        final AbsBaseRecyclerViewHolder viewHolder = (AbsBaseRecyclerViewHolder) holder;

        if (getItemViewType(position) == 2) {
            viewHolder.setText2(R.id.tv_letter, datas.get(position).getCityName());

        } else {
            String languageNameText = datas.get(position).getCityName();
            String gmt = datas.get(position).getTimeZone();
            // Offsets are normalised: "UTC+8" gains ":00" and becomes "GMT+8:00", while
            // "UTC+05:30" only becomes "GMT+05:30". A null time zone throws here.
            if (!gmt.contains(":")) {
                gmt += ":00";
            }
            gmt = gmt.replace("UTC", "GMT");
            viewHolder.setText2(R.id.tv_language, languageNameText);
            viewHolder.setText2(R.id.tv_gmt, gmt);
            View root = viewHolder.findView(R.id.root_view);
            // The tag is reset on every bind, so a recycled row carries its current position.
            root.setTag(position);
            root.setOnClickListener(new CityItemClickListener(this));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Every type other than 2 gets the city row layout.
        if (viewType == 2) {
            return createHolder(viewGroup, R.layout.item_city_letter_list);
        }
        return createHolder(viewGroup, R.layout.item_select_city_list);
    }

    public interface CityClickListener {
        /** A city row was tapped. */
        void onCityClick(CountriesBean.CityBean city);
    }
}

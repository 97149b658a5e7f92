/*
 * Shows PlaceBean entries as RecyclerView rows, each with a type icon, a name and an address, and
 * reports row taps to a PlaceClickListener. Holders are inflated from layoutResId, so the caller
 * picks the row layout, and ButterKnife fills their views. When the adapter's context is a
 * MyLocationActivity or a SearchNearbyActivity, the row at selectedPosition is drawn in blue. A
 * change to selectedPosition shows only when rows are bound again.
 */
package com.dratara.route.finder.mobile.location.tracker.maps.navigation.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.maps.model.LatLng;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.R;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.enity.PlaceBean;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.activity.MyLocationActivity;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.activity.SearchNearbyActivity;
import com.InitConfig;

import java.util.List;

/**
 * 定位的可用地点列表
 */

public class PlaceAdapter extends RecyclerView.Adapter<PlaceAdapter.ViewHolder> {

    public Context mContext;
    /**
     * Backing list, read by position on every bind and click. getItemCount returns its size, so it
     * must not be null.
     */
    public List<PlaceBean> places;
    /**
     * May stay null, in which case taps are ignored.
     */
    public PlaceClickListener listener;
    public int layoutResId;
    /**
     * Index of the highlighted row, 0 by default. It is only read in onBindViewHolder.
     */
    public int selectedPosition = 0;

    public PlaceAdapter(Context context, List<PlaceBean> places, int resLayoutResId) {
        mContext = context;
        this.places = places;
        this.layoutResId = resLayoutResId;
    }

    public ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // The icon load is skipped when the holder has no icon view. Otherwise the place type is
        // passed to InitConfig's load chain with the icon view as the target.
        if (holder.mIvSharePlaceIcon != null) {
            InitConfig.with(mContext)
                    .load(places.get(position).getPlaceType())
                    .into(holder.mIvSharePlaceIcon);
        }

        String address = places.get(position).getAddress();
        holder.mTvSharePlaceListAddress.setText(address);
        String placeName = places.get(position).getName();
        if (!TextUtils.isEmpty(placeName)) {//如果有POI名称则使用，如果字符串为空则显示经纬度
            holder.mTvSharePlaceListName.setText(placeName);
        } else {//获取经纬度
            // Without a POI name, a LatLng of 31.23, 121.47 is shown as "31.23,121.47". With
            // neither a name nor a LatLng the name is blanked, so a recycled row keeps no old
            // text.
            LatLng loc = places.get(position).getLatLng();
            if (loc != null) {
                holder.mTvSharePlaceListName.setText(loc.latitude + "," + loc.longitude);
            } else {
                holder.mTvSharePlaceListName.setText("");
            }

        }
        ((View) holder.mTvSharePlaceListAddress.getParent()).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onPlaceClick(places.get(position), position);

                }
            }
        });
        // Highlighting applies only inside those two screens. Both branches set colours, so a
        // recycled row never keeps an old highlight. Addresses use the same colours at alpha 0x80.
        boolean isChoose = (mContext instanceof MyLocationActivity) || (mContext instanceof SearchNearbyActivity);
        if (position == selectedPosition && isChoose) {
            holder.mTvSharePlaceListName.setTextColor(Color.parseColor("#ff4a83f7"));
            holder.mTvSharePlaceListAddress.setTextColor(Color.parseColor("#804a83f7"));
        } else {
            holder.mTvSharePlaceListName.setTextColor(Color.parseColor("#ff272727"));
            holder.mTvSharePlaceListAddress.setTextColor(Color.parseColor("#80272727"));
        }
    }

    /**
     * Inflates without attaching to parent, because RecyclerView attaches the row itself.
     */
    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(layoutResId, parent, false);
        return createViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return places.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return inflateViewHolder(viewGroup, i);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_share_place_list_name)
        public TextView mTvSharePlaceListName;
        @BindView(R.id.tv_share_place_list_address)
        public TextView mTvSharePlaceListAddress;
        @BindView(R.id.iv_share_place_icon)
        public ImageView mIvSharePlaceIcon;

        public ViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }

    public interface PlaceClickListener {
        void onPlaceClick(PlaceBean placeBean, int position);
    }
}

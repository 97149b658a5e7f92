/*
 * Variant of PlaceAdapter whose rows add a menu icon: every holder this class creates is its own
 * ViewHolder inflated from layoutResId, and each bind runs the parent's binding first, then
 * attaches a MenuItemClickListener for that position to the icon. Menu taps reach the adapter's
 * listener as onMenuClick, so that listener must implement MenuItemListener.
 */
package com.dratara.route.finder.mobile.location.tracker.maps.navigation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dratara.route.finder.mobile.location.tracker.maps.navigation.R;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.enity.PlaceBean;

import java.util.List;

public class MenuPlaceAdapter extends PlaceAdapter {
    public MenuPlaceAdapter(Context context, List<PlaceBean> places, int layoutRes) {
        super(context, places, layoutRes);
    }

    @Override
    public PlaceAdapter.ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }
    @Override
    public void onBindViewHolder(PlaceAdapter.ViewHolder viewHolder, int position) {
        // The cast holds because every holder this class creates is its own ViewHolder.
        super.onBindViewHolder(viewHolder, position);
        ((ViewHolder) viewHolder).mMenu.setOnClickListener(new MenuItemClickListener(this, position));
    }
    @Override
    public PlaceAdapter.ViewHolder inflateViewHolder(ViewGroup container, int position) {
        return createMenuViewHolder(container);
    }
    public ViewHolder createMenuViewHolder(ViewGroup container) {
        View itemView = LayoutInflater.from(mContext).inflate(layoutResId, container, false);
        return new ViewHolder(itemView);
    }
    @Override
    public PlaceAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createMenuViewHolder(parent);
    }

    public static class ViewHolder extends PlaceAdapter.ViewHolder{

        @BindView(R.id.save_menu)
        public ImageView mMenu;

        public ViewHolder(View itemView) {
            super(itemView);
            // Uses the matching ViewBinding class, which fills the parent's bound fields and mMenu
            // and fails if save_menu is missing.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Extends the parent's click listener type, so one object can handle both place clicks and
     * menu clicks.
     */
    public interface MenuItemListener extends PlaceAdapter.PlaceClickListener {
        void onMenuClick(PlaceBean place, View view);
    }
}

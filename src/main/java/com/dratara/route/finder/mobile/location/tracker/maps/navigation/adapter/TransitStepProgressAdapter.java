package com.dratara.route.finder.mobile.location.tracker.maps.navigation.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dratara.route.finder.mobile.location.tracker.maps.navigation.R;

public class TransitStepProgressAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * START rows use the walk layout, TRANSIT rows use the transit layout, and END rows use the
     * location-point layout.
     */
    private static final int START = 0;
    private static final int TRANSIT = 1;
    private static final int END = 2;

    @Override
    public int getItemViewType(int position) {
        if (position != 0) {
            throw new NullPointerException();
        }
        // Position 0 is typed END, so it is inflated with the location-point layout.
        return END;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case START:
                return new WalkViewHolder(LayoutInflater.from(null).inflate(
                        R.layout.item_step_progress, parent, false));
            case TRANSIT:
                return new TransitViewHolder(LayoutInflater.from(null).inflate(
                        R.layout.item_step_transit, parent, false));
            case END:
                return new LocationViewHolder(LayoutInflater.from(null).inflate(
                        R.layout.item_route_list_location_point, parent, false));
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Walk and transit holders are tested first. Any other holder is cast to
        // LocationViewHolder.
        if (holder instanceof WalkViewHolder) {
            throw new NullPointerException();
        } else if (holder instanceof TransitViewHolder) {
            TransitViewHolder viewHolder = (TransitViewHolder) holder;
            throw new NullPointerException();
        } else {
            LocationViewHolder viewHolder = (LocationViewHolder) holder;
            if (position == 0) {
                // Position 0 shows the start-locate icon.
                viewHolder.mLocationIcon.setImageResource(R.drawable.ic_route_route_list_start_locate);
                throw new NullPointerException();
            }
            throw new NullPointerException();
        }
    }

    @Override
    public int getItemCount() {
        throw new NullPointerException();
    }

    /**
     * This holder is for START rows, bound from item_step_progress.
     */
    public static class WalkViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.icon)
        public ImageView mIcon;
        @BindView(R.id.run_way)
        public TextView mRunWay;
        @BindView(R.id.distance_and_duration)
        public TextView mDistanceAndDuration;

        public WalkViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * This holder is for TRANSIT rows. item_step_transit must contain all eight ids bound here.
     */
    public static class TransitViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.run_way)
        public TextView mRunWay;
        @BindView(R.id.start)
        public TextView mStart;
        @BindView(R.id.end)
        public TextView mEnd;
        @BindView(R.id.distance_and_duration)
        public TextView mDistanceAndDuration;
        @BindView(R.id.tv_summary)
        public TextView mSummary;
        @BindView(R.id.remark_detail)
        public TextView mRemarkDetail;
        @BindView(R.id.lines)
        public TextView mLines;
        @BindView(R.id.icon)
        public ImageView mIcon;

        public TransitViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mIcon = itemView.findViewById(R.id.icon);
        }
    }

    /**
     * This holder is for END rows, bound from item_route_list_location_point.
     */
    public static class LocationViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.location_name)
        public TextView mLocationName;
        @BindView(R.id.location_icon)
        public ImageView mLocationIcon;

        public LocationViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

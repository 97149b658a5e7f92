/*
 * Turns a list of route steps into rows framed by a start point and an end point. Row 0 and the
 * last row use the location-point layout, and every row between them uses the step layout and
 * shows steps.get(position - 1). onCreateViewHolder picks the layout from the view type.
 * onBindViewHolder tells the two location rows apart by position, and fills step rows from the
 * instruction HTML, the distance, the duration and maneuverIcon.
 */
package com.dratara.route.finder.mobile.location.tracker.maps.navigation.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dratara.route.finder.mobile.location.tracker.maps.navigation.R;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.enity.DirectionsBean;

import java.util.List;

/**
 * The steps of a route (not transit): the start point, one row per step, the end point.
 */
public class StepProgressAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * LOCATION_FLAG (-1) marks the step rows (and negative positions); the first and last rows,
     * the start and end points, map to LOCATION.
     */
    private static final int LOCATION_FLAG = -1;
    /**
     * Type shared by both end rows. onCreateViewHolder gives the location layout to this type
     * alone.
     */
    private static final int LOCATION = 0;

    public Context context;
    /**
     * Must not be null, since getItemCount adds 2 to its size. An empty list yields only the start
     * and end rows.
     */
    public List<DirectionsBean.StepsBean> steps;
    public String startName;
    public String endName;

    public StepProgressAdapter(Context context, List<DirectionsBean.StepsBean> steps, String startName, String endName) {
        this.context = context;
        this.steps = steps;
        this.startName = startName;
        this.endName = endName;
    }

    @Override
    public int getItemViewType(int position) {
        if (position < 0) {
            return LOCATION_FLAG;
        }
        if (position != 0) {
            // With three steps getItemCount is 5, so positions 0 and 4 are LOCATION and positions
            // 1 to 3 are step rows.
            return position == getItemCount() - 1 ? LOCATION : LOCATION_FLAG;
        }
        return LOCATION;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type other than LOCATION, including LOCATION_FLAG, gets the step layout.
        return viewType != LOCATION ?
                new StepViewHolder(LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.item_step_progress, parent, false)) :
                new LocationViewHolder(LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.item_route_list_location_point, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof StepViewHolder) {
            StepViewHolder stepHolder = (StepViewHolder) holder;
            // Subtracting one skips the start row; with three steps, row 2 shows steps.get(1). The
            // branch is chosen by holder type alone, so types and positions must agree.
            DirectionsBean.StepsBean step = steps.get(position - 1);
            // The instructions are HTML. Parsing them and calling toString keeps only the plain
            // text. FROM_HTML_MODE_LEGACY needs API level 24 or later.
            stepHolder.mRunWay.setText(Html.fromHtml(step.getHtml_instructions(), Html.FROM_HTML_MODE_LEGACY).toString());
            // Joins the two display texts, so "1.2 km" and "4 mins" give "1.2 km · 4 mins".
            stepHolder.mDistanceAndDuration.setText(step.getDistance().getText() + " · " + step.getDuration().getText());
            stepHolder.mIcon.setImageResource(maneuverIcon(step.getManeuver()));
            return;
        }
        LocationViewHolder viewHolder = (LocationViewHolder) holder;
        if (position == 0) {
            viewHolder.mLocationIcon.setImageResource(R.drawable.ic_route_route_list_start_locate);
            viewHolder.mLocationName.setText(startName);
            return;
        }
        // Any location row other than position 0 is the end point.
        viewHolder.mLocationIcon.setImageResource(R.drawable.ic_route_route_list_end_locate);
        viewHolder.mLocationName.setText(endName);
    }

    /** Turns left or right get their arrow; any other step goes straight on. */
    public static int maneuverIcon(String maneuver) {
        // Matched by suffix: "turn-left" and "turn-slight-left" both give the left arrow,
        // "ramp-right" gives the right arrow, and null or "merge" gives the straight arrow.
        if (maneuver != null && maneuver.endsWith("left")) {
            return R.drawable.ic_route_step_turn_left;
        }
        if (maneuver != null && maneuver.endsWith("right")) {
            return R.drawable.ic_route_step_turn_right;
        }
        return R.drawable.ic_route_step_straight;
    }

    @Override
    public int getItemCount() {
        // The start and end points come around the steps.
        return steps.size() + 2;
    }

    public static class StepViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.run_way)
        public TextView mRunWay;
        @BindView(R.id.distance_and_duration)
        public TextView mDistanceAndDuration;
        @BindView(R.id.icon)
        public ImageView mIcon;

        public StepViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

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

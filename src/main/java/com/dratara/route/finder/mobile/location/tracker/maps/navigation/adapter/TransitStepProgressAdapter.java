/*
 * Turns the steps of a transit route into rows framed by a start point and an end point. Each step
 * becomes a walk row or a ride row, depending on whether it has transit details. Row 0 and the
 * last row share the END type and the location-point layout, and onBindViewHolder tells them apart
 * by position; row n between them shows steps.get(n - 1). Ride rows take their icon and badge
 * colour from vehicleOf, which fills in defaults for a missing line or vehicle, and take their
 * text from string and plural resources.
 */
package com.dratara.route.finder.mobile.location.tracker.maps.navigation.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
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
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.enity.DirectionsBean;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.enity.TransitSubWayBean;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.enity.VehicleBean;

import java.util.List;

/**
 * The steps of a transit route: the start point, one row per walk or ride, the end point.
 */
public class TransitStepProgressAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * START marks walk rows, TRANSIT marks ride rows and END marks both location rows.
     */
    private static final int START = 0;
    private static final int TRANSIT = 1;
    private static final int END = 2;

    public Context context;
    /**
     * Must not be null, since getItemCount adds 2 to its size. Every step row indexes it with its
     * position minus one.
     */
    public List<DirectionsBean.StepsBean> steps;
    public String startName;
    public String endName;

    public TransitStepProgressAdapter(Context context, List<DirectionsBean.StepsBean> steps, String startName, String endName) {
        this.context = context;
        this.steps = steps;
        this.startName = startName;
        this.endName = endName;
    }

    @Override
    public int getItemViewType(int position) {
        // For example, steps walk, bus, walk give five rows: 0 END, 1 START, 2 TRANSIT, 3 START, 4
        // END.
        if (position != 0) {
            // The last row is the end point; a step with transit details is a ride, any other a walk.
            if (position == getItemCount() - 1) {
                return END;
            }
            return steps.get(position - 1).getTransit_details() != null ? TRANSIT : START;
        }
        return END;
    }

    /** The vehicle of a ride: its type, the line colour and its local icon. */
    public static VehicleBean vehicleOf(TransitSubWayBean transit) {
        // A missing line or vehicle yields the type "BUS", the colour "#1e5ec8" and a null icon. A
        // line coloured "#008000" with no vehicle gives a BUS vehicle in that colour. transit
        // itself must not be null.
        TransitSubWayBean.LineBean line = transit.getLine();
        TransitSubWayBean.LineBean.VehicleBean vehicle = line != null ? line.getVehicle() : null;
        return new VehicleBean(vehicle != null ? vehicle.getType() : "BUS",
                line != null && line.getColor() != null ? line.getColor() : "#1e5ec8",
                vehicle != null ? vehicle.getLocal_icon() : null);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case START:
                return new WalkViewHolder(LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.item_step_progress, parent, false));
            case TRANSIT:
                return new TransitViewHolder(LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.item_step_transit, parent, false));
            case END:
                return new LocationViewHolder(LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.item_route_list_location_point, parent, false));
            // getItemViewType only returns the three constants, so it never leads here.
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof WalkViewHolder) {
            WalkViewHolder viewHolder = (WalkViewHolder) holder;
            // Walk rows always show the walking icon, whatever the step itself says.
            DirectionsBean.StepsBean step = steps.get(position - 1);
            viewHolder.mIcon.setImageResource(R.drawable.ic_route_step_mode_walk);
            viewHolder.mRunWay.setText(Html.fromHtml(step.getHtml_instructions(), Html.FROM_HTML_MODE_LEGACY).toString());
            // Distance and duration are joined with a middle dot, as in the ride rows.
            viewHolder.mDistanceAndDuration.setText(step.getDistance().getText() + " · " + step.getDuration().getText());
        } else if (holder instanceof TransitViewHolder) {
            TransitViewHolder viewHolder = (TransitViewHolder) holder;
            DirectionsBean.StepsBean step = steps.get(position - 1);
            // Not null here, because getItemViewType gives a position TRANSIT only when these
            // details exist.
            TransitSubWayBean transit = step.getTransit_details();
            VehicleBean vehicle = vehicleOf(transit);
            // Only the type "BUS" gets the bus icon. Any other type, such as "SUBWAY" or "TRAM",
            // gets the subway icon.
            viewHolder.mIcon.setImageResource("BUS".equals(vehicle.getVehicleType()) ? R.drawable.ic_route_step_transit_bus : R.drawable.ic_route_step_transit_subway);
            viewHolder.mRunWay.setText(Html.fromHtml(step.getHtml_instructions(), Html.FROM_HTML_MODE_LEGACY).toString());
            TransitSubWayBean.LineBean line = transit.getLine();
            viewHolder.mLines.setText(line != null ? line.getShort_name() : "");
            // Color.parseColor throws IllegalArgumentException for a colour string it cannot
            // parse. A missing text colour falls back to white.
            viewHolder.mLines.setBackgroundColor(Color.parseColor(vehicle.getColor()));
            viewHolder.mLines.setTextColor(line != null && line.getText_color() != null ? Color.parseColor(line.getText_color()) : Color.WHITE);
            // A missing departure or arrival time shows as empty text, but the stops must be
            // present because their names are read.
            viewHolder.mStart.setText(context.getString(R.string.groute_transit_stop, transit.getDeparture_time() != null ? transit.getDeparture_time().getText() : "", transit.getDeparture_stop().getName()));
            viewHolder.mEnd.setText(context.getString(R.string.groute_transit_stop, transit.getArrival_time() != null ? transit.getArrival_time().getText() : "", transit.getArrival_stop().getName()));
            // The stop count both picks the plural form and fills its placeholder.
            viewHolder.mSummary.setText(context.getResources().getQuantityString(R.plurals.groute_transit_stops, transit.getNum_stops(), transit.getNum_stops()));
            // The headway is divided by 60 with integer division and raised to at least 1: 600
            // gives 10 and 45 gives 1. A headway of 0 or less leaves the remark empty.
            viewHolder.mRemarkDetail.setText(transit.getHeadway() > 0 ? context.getString(R.string.groute_transit_headway, Math.max(1, transit.getHeadway() / 60)) : "");
            viewHolder.mDistanceAndDuration.setText(step.getDistance().getText() + " · " + step.getDuration().getText());
        } else {
            LocationViewHolder viewHolder = (LocationViewHolder) holder;
            // Both location rows share one holder type, so the position decides: 0 is the start
            // point and any other position is the end point.
            if (position == 0) {
                viewHolder.mLocationIcon.setImageResource(R.drawable.ic_route_route_list_start_locate);
                viewHolder.mLocationName.setText(startName);
                return;
            }
            viewHolder.mLocationIcon.setImageResource(R.drawable.ic_route_route_list_end_locate);
            viewHolder.mLocationName.setText(endName);
        }
    }

    @Override
    public int getItemCount() {
        // The start and end points come around the steps.
        return steps.size() + 2;
    }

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

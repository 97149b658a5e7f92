/*
 * Lists the voice instructions of a route's steps and picks a layout per item from its getViewType
 * value. Type 1 items use the your-location layout. Type 0 items get a travel-mode icon and the
 * announcement text. Other types are created with the step layout but nothing is bound to them.
 */
package com.dratara.route.finder.mobile.location.tracker.maps.navigation.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dratara.route.finder.mobile.location.tracker.maps.navigation.R;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.enity.NavigationBean;

public class RouteStepsRecyclerViewAdapter extends AbsBaseRecyclerViewAdapter<NavigationBean.RoutesBean.LegsBean.StepsBean.VoiceInstructionsBean, RecyclerView.ViewHolder> {
    /**
     * Must be set before any type 0 row binds, since a switch on a null String throws
     * NullPointerException.
     */
    public String travelMode;

    public RouteStepsRecyclerViewAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public int getItemViewType(int position) {
        // Reads the type straight from the item, so the data and onCreateViewHolder must agree on
        // 0 and 1.
        return datas.get(position).getViewType();

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        final AbsBaseRecyclerViewHolder viewHolder = (AbsBaseRecyclerViewHolder) holder;

        if (datas.get(position).getViewType() == 0) {
            // Any unknown mode falls back to the driving icon, the same as "driving".
            switch (travelMode) {
                case "driving":
                    viewHolder.setImage(R.id.iv_route_type, R.drawable.ic_route_step_mode_drive);
                    break;
                case "walking":
                    viewHolder.setImage(R.id.iv_route_type, R.drawable.ic_route_step_mode_walk);
                    break;
                case "cycling":
                    viewHolder.setImage(R.id.iv_route_type, R.drawable.ic_route_step_mode_ride);
                    break;
                default:
                    viewHolder.setImage(R.id.iv_route_type, R.drawable.ic_route_step_mode_drive);
                    break;
            }

            viewHolder.setText2(R.id.tv_route_steps, datas.get(position).getAnnouncement());

        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {

        // Any view type other than 1, including 0, gets the step layout.
        if (viewType == 1) {
            return createHolder(viewGroup, R.layout.item_route_steps_your_location_list);
        }
        return createHolder(viewGroup, R.layout.item_route_steps_list);
    }

}

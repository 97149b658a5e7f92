/*
 * Shows a list of key/value pairs as RecyclerView rows, one row per SpeedBean.InfoWindowBean with
 * its key and value in two text views. Callers fill the public infoWindows list and refresh the
 * adapter, which reads that list directly on every count and bind. Rows are built by inflating the
 * row layout by hand and looking up each required child view before wrapping them in an
 * ItemRadarInfoBinding.
 */
package com.dratara.route.finder.mobile.location.tracker.maps.navigation.radar;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dratara.route.finder.mobile.location.tracker.maps.navigation.R;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.databinding.ItemRadarInfoBinding;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.enity.SpeedBean;

import java.util.List;

public class RadarInfoAdapter extends RecyclerView.Adapter {
    public List<SpeedBean.InfoWindowBean> infoWindows;

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before any data is set.
        return infoWindows == null ? 0 : infoWindows.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because there is one view type and onCreateViewHolder returns only
        // RadarInfoViewHolder instances.
        RadarInfoViewHolder radarInfoViewHolder = (RadarInfoViewHolder) holder;
        radarInfoViewHolder.binding.firstText.setText(infoWindows.get(position).getKey());
        radarInfoViewHolder.binding.secondText.setText(infoWindows.get(position).getValue());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createViewHolder(parent);
    }

    public static class RadarInfoViewHolder extends RecyclerView.ViewHolder {

        public ItemRadarInfoBinding binding;

        public RadarInfoViewHolder(@NonNull ItemRadarInfoBinding itemCompassBinding) {
            super(itemCompassBinding.rootView);
            this.binding = itemCompassBinding;

        }
    }

    @NonNull
    public RadarInfoViewHolder createViewHolder(@NonNull ViewGroup parent) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_radar_info, parent, false);
        // i always holds the id of the lookup in progress, so on a null result the exception below
        // names that view; for example, if tv_key is absent, i is R.id.tv_key when control falls
        // through.
        int i = R.id.tv_colon;
        TextView textView = (TextView) view.findViewById(i);
        if (textView != null) {
            i = R.id.tv_key;
            TextView textView2 = (TextView) view.findViewById(i);
            if (textView2 != null) {
                i = R.id.tv_value;
                TextView textView3 = (TextView) view.findViewById(i);
                if (textView3 != null) {
                    // The layout's root view must be a ConstraintLayout, or this cast throws
                    // ClassCastException.
                    ConstraintLayout constraintLayout = (ConstraintLayout) view;
                    ItemRadarInfoBinding itemCompassBinding = new ItemRadarInfoBinding(constraintLayout, textView, textView2, textView3);
                    return new RadarInfoViewHolder(itemCompassBinding);
                }
            }
        }
        String name = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}

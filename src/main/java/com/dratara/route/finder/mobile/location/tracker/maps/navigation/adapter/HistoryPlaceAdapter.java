/*
 * Adapter that shows at most the first ten places of a list, followed by one footer row when a
 * ready-made footer view is set. isFooter puts the footer at the last position and drives both the
 * view type and, in a grid, a span size that stretches the footer across the whole row. Place rows
 * get an icon, name and address, a click listener tied to their position, and highlight colours
 * when their position matches selectedPosition inside two specific activities.
 */
package com.dratara.route.finder.mobile.location.tracker.maps.navigation.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.FooterClickListener;
import com.InitConfig;
import com.PlaceRowClickListener;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.R;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.enity.PlaceBean;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.activity.MyLocationActivity;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.activity.SearchNearbyActivity;

import java.util.List;

public class HistoryPlaceAdapter extends RecyclerView.Adapter {
    public List<PlaceBean> places;
    /**
     * With more than ten places this is a subList view of the first ten, not a copy, e.g. 25
     * places show indices 0 to 9; otherwise it is places itself.
     */
    public List<PlaceBean> shownPlaces;
    public PlaceItemListener listener;
    public Context context;
    public int layoutRes;
    public int normalType = 1000;
    public int emptyType = 1001;
    public int footerType = 1002;
    /**
     * -5 matches no position, so no row starts highlighted.
     */
    public int selectedPosition = -5;
    /**
     * When non-null, adds one extra item at the end, and this same view instance becomes the
     * footer holder's itemView.
     */
    public View footerView;
    public RecyclerView recyclerView;


    public HistoryPlaceAdapter(Context context, List<PlaceBean> places, int layoutRes) {
        this.context = context;
        this.places = places;
        shownPlaces = places.size() > 10 ? places.subList(0, 10) : places;
        this.layoutRes = layoutRes;
    }

    public final void applySpanLookup() {
        if (recyclerView == null) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            GridLayoutManager.SpanSizeLookup originalSizeLookup = gridLayoutManager.getSpanSizeLookup();
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // The footer takes every span, e.g. 3 of 3 in a three-column grid; each place
                    // takes one.
                    return isFooter(position) ? gridLayoutManager.getSpanCount() : 1;
                }
            });

        }
    }

    public final boolean isFooter(int position) {
        boolean hasFooter = footerView != null;
        // Example: 10 places plus a footer give 11 items, so only position 10 is the footer.
        return hasFooter && position == getItemCount() - 1;
    }

    @Override
    public int getItemCount() {
        // A null shownPlaces counts as zero places, but the footer can still add one row.
        int count = shownPlaces == null ? 0 : shownPlaces.size();
        if (footerView != null) {
            return count + 1;
        } else {
            return count;
        }
    }


    @Override
    public int getItemViewType(int position) {
        if (isFooter(position)) {
            return footerType;
        } else {
            return normalType;
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        try {
            // Keeps the first RecyclerView it is attached to and ignores later ones; any failure
            // while installing the span lookup is printed, not rethrown.
            if (this.recyclerView == null && this.recyclerView != recyclerView) {
                this.recyclerView = recyclerView;
            }
            applySpanLookup();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        PlaceHolder placeHolder = (PlaceHolder) holder;
        if(!isFooter(position)) {
            ButterKnife.bind(HistoryPlaceAdapter.this, placeHolder.itemView);
            ImageView ivSharePlaceIcon = placeHolder.itemView.findViewById(R.id.iv_share_place_icon);
            TextView tvSharePlaceListName = placeHolder.itemView.findViewById(R.id.tv_share_place_list_name);
            TextView tvSharePlaceListAddress = placeHolder.itemView.findViewById(R.id.tv_share_place_list_address);
            InitConfig.with(context).load(shownPlaces.get(position).getPlaceType()).into(ivSharePlaceIcon);
            tvSharePlaceListAddress.setText(shownPlaces.get(position).getAddress());
            tvSharePlaceListName.setText(shownPlaces.get(position).getName());
            // item_com_history_place_list is shared with the address-history list, which has no
            // names or icons, so both are hidden there until a place row shows them.
            tvSharePlaceListName.setVisibility(View.VISIBLE);
            ivSharePlaceIcon.setVisibility(View.VISIBLE);
            ((View)tvSharePlaceListAddress.getParent()).setOnClickListener(new PlaceRowClickListener(HistoryPlaceAdapter.this, position));
            // Highlighting applies only when the adapter was built with a MyLocationActivity or
            // SearchNearbyActivity context; elsewhere every row uses the dark default colours,
            // even at selectedPosition.
            boolean isMyRow = (context instanceof MyLocationActivity ||
                    context instanceof SearchNearbyActivity);
            if (position == selectedPosition && isMyRow) {
                // The address colour is the name's hue at alpha 0x80, about half opacity.
                tvSharePlaceListName.setTextColor(Color.parseColor("#ff4a83f7"));
                tvSharePlaceListAddress.setTextColor(Color.parseColor("#804a83f7"));
            } else {
                tvSharePlaceListName.setTextColor(Color.parseColor("#ff272727"));
                tvSharePlaceListAddress.setTextColor(Color.parseColor("#80272727"));
            }

        } else if(isFooter(position)) {
            // getItemCount includes the footer here, so the footer is hidden with nine or fewer
            // shown places, e.g. 9 places plus the footer make 10.
            if(getItemCount() <= 10) {
                footerView.setVisibility(View.GONE);
            }
            placeHolder.itemView.setOnClickListener(new FooterClickListener(HistoryPlaceAdapter.this));
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(layoutRes, parent, false);
        // Place rows inflate layoutRes; the footer type wraps footerView as it is.
        return viewType == footerType ? new PlaceHolder(footerView) :
                viewType == emptyType ? new PlaceHolder(null) : new PlaceHolder(itemView);
    }

    public static class PlaceHolder extends RecyclerView.ViewHolder {
        public PlaceHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Callback for a place tap, given the bean and its position.
     */
    public interface PlaceItemListener {
        void onPlaceClick(PlaceBean placeBean, int position);
    }
}

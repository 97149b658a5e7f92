/*
 * Shows PlaceTypeBean entries as RecyclerView cells. Each cell has an icon loaded through
 * InitConfig, a label and two divider images, and the cell's parent gets a
 * PlaceTypeItemClickListener built from the adapter and the position. Once past index 9, the last
 * seven positions are kept as blank filler cells: their views are hidden and their click listener
 * is removed. Rows are inflated from layoutResId, and the holder constructor finds the views by
 * id.
 */
package com.dratara.route.finder.mobile.location.tracker.maps.navigation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dratara.route.finder.mobile.location.tracker.maps.navigation.R;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.enity.PlaceTypeBean;
import com.PlaceTypeItemClickListener;
import com.InitConfig;

import java.util.List;

public class PlaceTypeAdapter extends RecyclerView.Adapter {

    public Context mContext;
    /**
     * Source list. Its size is the item count and decides which trailing cells are blank.
     */
    public List<PlaceTypeBean> placeTypes;
    public PlaceTypeClickListener listener;
    public int layoutResId;

    public PlaceTypeAdapter(Context context, List<PlaceTypeBean> placeTypes, int resLayoutResId) {
        mContext = context;
        this.placeTypes = placeTypes;
        this.layoutResId = resLayoutResId;
    }

    /**
     * Takes the parent rather than a view type, because every row shares one layout and the view
     * type is ignored.
     */
    public PlaceTypeViewHolder createViewHolder(ViewGroup viewGroup) {
        View view = LayoutInflater.from(mContext).inflate(layoutResId, viewGroup, false);
        return new PlaceTypeViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return placeTypes.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return createViewHolder(viewGroup);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final PlaceTypeViewHolder placeTypeHolder = (PlaceTypeViewHolder) holder;
        //最后一行7个icon不显示
        if (position > 9 && position <= placeTypes.size() - 1
                && position >= placeTypes.size() - 7) {
            // INVISIBLE rather than GONE keeps each blank cell's space in the layout.
            placeTypeHolder.icon.setVisibility(View.INVISIBLE);
            placeTypeHolder.label.setVisibility(View.INVISIBLE);
            placeTypeHolder.rightSplit.setVisibility(View.INVISIBLE);
            placeTypeHolder.bottomSplit.setVisibility(View.INVISIBLE);
            ((View) placeTypeHolder.label.getParent()).setOnClickListener(null);
        } else {
            // Visibility is restored here because a recycled holder may have been blanked on an
            // earlier bind.
            placeTypeHolder.icon.setVisibility(View.VISIBLE);
            placeTypeHolder.label.setVisibility(View.VISIBLE);
            placeTypeHolder.rightSplit.setVisibility(View.VISIBLE);
            placeTypeHolder.bottomSplit.setVisibility(View.VISIBLE);
            InitConfig.with(mContext)
                    .load(placeTypes.get(position).getListIconUrl())
                    .into(placeTypeHolder.icon);
            placeTypeHolder.label.setText(placeTypes.get(position).getListName());
            ((View) placeTypeHolder.label.getParent()).setOnClickListener(new PlaceTypeItemClickListener(this, position));
        }
    }

    public static class PlaceTypeViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon, rightSplit, bottomSplit;
        public TextView label;

        public PlaceTypeViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.imageView);
            label = itemView.findViewById(R.id.textView);
            rightSplit = itemView.findViewById(R.id.right_split);
            bottomSplit = itemView.findViewById(R.id.bottom_split);
        }
    }

    public interface PlaceTypeClickListener {
        void onPlaceTypeClick(PlaceTypeBean placeTypeBean, int position);
    }
}

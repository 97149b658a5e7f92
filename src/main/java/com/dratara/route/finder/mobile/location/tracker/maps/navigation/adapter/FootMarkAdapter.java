/*
 * Adapter for a timeline of visited places grouped under month and day headings. The item list
 * mixes MonthHeaderItem, DayHeaderItem and HistoryPlaceBean objects; getItemViewType maps them to
 * 2, 1 and 0, onCreateViewHolder inflates the matching holder, and onBindViewHolder formats dates
 * and wires clicks. The click handlers set during binding cast the listener to
 * FootMarkActivityListener and reach its activity to show a popup menu, pass a place to an ad call
 * with a PlaceClickAdCallback, or forward header icon taps.
 */
package com.dratara.route.finder.mobile.location.tracker.maps.navigation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.DayHeaderItem;
import com.FeatureGate;
import com.FootMarkActivityListener;
import com.FootMarkItem;
import com.MonthHeaderItem;
import com.PlaceClickAdCallback;
import com.PlaceMenuClickListener;
import com.AdUnitIds;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.R;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.enity.HistoryPlaceBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class FootMarkAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    /**
     * Held by reference; positions captured by the click handlers index into this same list when
     * they fire.
     */
    public List<Object> items;
    /**
     * Must be a FootMarkActivityListener when set, since every bound handler casts it; while null,
     * taps do nothing.
     */
    public FootMarkListener listener;

    public FootMarkAdapter(Context context, List<Object> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /**
     * Anything that is not a header counts as a place row, so every other item must be a
     * HistoryPlaceBean or the cast during binding fails.
     */
    public int getItemViewType(int i) {
        if (this.items.get(i) instanceof DayHeaderItem) {
            return 1;
        } else if (this.items.get(i) instanceof MonthHeaderItem) {
            return 2;
        } else {
            return 0;
        }
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Dispatches on the holder class; onCreateViewHolder ties each view type to exactly one
        // holder class.
        if (holder instanceof PlaceViewHolder) {
            PlaceViewHolder placeViewHolder = (PlaceViewHolder) holder;
            HistoryPlaceBean placeBean = (HistoryPlaceBean) this.items.get(position);
            // 24-hour clock, for example 14:05; Locale.ENGLISH keeps the digits ASCII whatever the
            // device locale.
            placeViewHolder.dateView.setText(new SimpleDateFormat("HH:mm", Locale.ENGLISH).format(placeBean.getDate()));
            placeViewHolder.addressView.setText(placeBean.getAddress());
            placeViewHolder.nameView.setText(placeBean.getName());
            placeViewHolder.menuView.setOnClickListener(new View.OnClickListener() {

                public void onClick(View anchorView) {
                    if (listener != null) {
                        // Re-reads the item at click time using the position captured at bind
                        // time, then builds a fresh popup anchored to the tapped icon, stores it
                        // in the activity's mPopupMenu, inflates menu_footmark and hands menu
                        // choices plus this place to PlaceMenuClickListener.
                        HistoryPlaceBean placeBean2 = (HistoryPlaceBean) items.get(position);
                        ((FootMarkActivityListener) listener).activity.mPopupMenu = new PopupMenu(((FootMarkActivityListener) listener).activity.mContext, anchorView, 0);
                        ((FootMarkActivityListener) listener).activity.mPopupMenu.getMenu().clear();
                        ((FootMarkActivityListener) listener).activity.mPopupMenu.inflate(R.menu.menu_footmark);
                        ((FootMarkActivityListener) listener).activity.mPopupMenu.setOnMenuItemClickListener(new PlaceMenuClickListener((FootMarkActivityListener) listener, placeBean2));
                        ((FootMarkActivityListener) listener).activity.mPopupMenu.show();

                    }
                }
            });
            placeViewHolder.itemView.setOnClickListener(new View.OnClickListener() {

                public void onClick(View view) {
                    if (listener != null) {
                        HistoryPlaceBean placeBean2 = (HistoryPlaceBean) items.get(position);

                        // FeatureGate.showAd receives the activity, an ad unit set, a tag string
                        // and a callback that carries this place.
                        FeatureGate.showAd(((FootMarkActivityListener) listener).activity, AdUnitIds.adUnitSet7, "GPS_I_PLACE_NAME_CLICK", new PlaceClickAdCallback((FootMarkActivityListener) listener, placeBean2));

                    }
                }
            });
            // Hides the divider under the last row and under any place directly followed by a
            // header; the first test short-circuits so index position + 1 is never read past the
            // end, e.g. with 5 items, position 4 hides it without touching index 5.
            if (position >= getItemCount() - 1 || this.items.get(position + 1) instanceof DayHeaderItem || this.items.get(position + 1) instanceof MonthHeaderItem) {
                placeViewHolder.splitView.setVisibility(View.GONE);
            } else {
                placeViewHolder.splitView.setVisibility(View.VISIBLE);
            }
        } else if (holder instanceof MoonBeanHolder) {
            MoonBeanHolder moonBeanHolder = (MoonBeanHolder) holder;
            MonthHeaderItem headerItem = (MonthHeaderItem) this.items.get(position);
            // Date(int, int, int) counts the year from 1900 and months from 0, so header year and
            // month must be stored in that form; the day is fixed at 1 because only the month and
            // year are printed, e.g. month 11 prints December.
            moonBeanHolder.titleView.setText(new SimpleDateFormat("MMMM, yyyy", Locale.ENGLISH).format(new Date(headerItem.year, headerItem.month, 1)));
            moonBeanHolder.iconView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    // Header icons forward the header item itself, so both header classes must be
                    // FootMarkItem for this cast to hold.
                    if (listener != null) {
                        ((FootMarkActivityListener) listener).onItemClick((FootMarkItem) items.get(position), view);
                    }
                }
            });
        } else if (holder instanceof DayBeanHolder) {
            DayBeanHolder dayBeanHolder = (DayBeanHolder) holder;
            DayHeaderItem dayHeaderItem = (DayHeaderItem) this.items.get(position);
            // Same year and month convention as the month header, printed with zero-padded month
            // and day.
            dayBeanHolder.addressView.setText(new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date(dayHeaderItem.year, dayHeaderItem.month, dayHeaderItem.day)));
            dayBeanHolder.iconView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    if (listener != null) {
                        ((FootMarkActivityListener) listener).onItemClick((FootMarkItem) items.get(position), view);
                    }
                }
            });
        }
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Types match getItemViewType: 0 is a place row, 1 a day header, 2 a month header.
        if (i == 0) {
            return new PlaceViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_history_list_location, viewGroup, false));
        } else if (i == 1) {
            return new DayBeanHolder(LayoutInflater.from(this.context).inflate(R.layout.item_history_list_date, viewGroup, false));
        } else if (i != 2) {
            return null;
        } else {
            return new MoonBeanHolder(LayoutInflater.from(this.context).inflate(R.layout.item_history_list_month, viewGroup, false));
        }
    }

    public interface FootMarkListener {

    }

    /**
     * Holds the five views of a place row, looked up once when the row is inflated.
     */
    public class PlaceViewHolder extends RecyclerView.ViewHolder {
        public TextView addressView;
        public TextView dateView;
        public TextView nameView;
        public ImageView menuView;
        public ImageView splitView;

        public PlaceViewHolder(View view) {
            super(view);
            this.dateView = (TextView) view.findViewById(R.id.date_string);
            this.nameView = (TextView) view.findViewById(R.id.name);
            this.addressView = (TextView) view.findViewById(R.id.address);
            this.menuView = (ImageView) view.findViewById(R.id.menu);
            this.splitView = (ImageView) view.findViewById(R.id.split_bottom);
            // Does nothing itself; onBindViewHolder replaces it on every bind with a listener tied
            // to the item.
            view.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                }
            });
        }
    }

    /**
     * Month heading holder; its title reuses the R.id.address view of the month layout.
     */
    public class MoonBeanHolder extends RecyclerView.ViewHolder {

        public TextView titleView;
        public ImageView iconView;

        public MoonBeanHolder(View view) {
            super(view);
            this.titleView = (TextView) view.findViewById(R.id.address);
            this.iconView = (ImageView) view.findViewById(R.id.icon);
        }
    }

    public class DayBeanHolder extends RecyclerView.ViewHolder {

        public TextView addressView;
        public ImageView iconView;

        public DayBeanHolder(View view) {
            super(view);
            this.addressView = (TextView) view.findViewById(R.id.address);
            this.iconView = (ImageView) view.findViewById(R.id.icon);
            // Does nothing itself; onBindViewHolder sets the icon's working listener on each bind.
            this.iconView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {


                }
            });
        }
    }
}

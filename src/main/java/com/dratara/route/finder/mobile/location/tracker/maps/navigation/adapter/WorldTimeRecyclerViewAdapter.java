/*
 * Binds city rows and ad rows for a world-time list, with the layout chosen by each item's view
 * type. An ad row (type 1) is hidden, and for positions 0 to 3 its child views are covered with
 * shimmer placeholders. The original look of each covered view is first saved in the state store
 * of the shared mAnimator. Because that store lives as long as the adapter and is keyed by view,
 * it collects entries across binds. A city row shows the city name, its hour difference from the
 * device zone, its current HH:mm time and a delete icon tagged with the row position.
 */
package com.dratara.route.finder.mobile.location.tracker.maps.navigation.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.AttachStateListener;
import com.DeleteClickListener;
import com.SavedViewState;
import com.ShimmerDrawable;
import com.StringBuilders;
import com.TimeZoneUtils;
import com.ViewAnimationItem;
import com.ViewAnimator;
import com.ViewStateStore;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.R;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.enity.CountriesBean;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class WorldTimeRecyclerViewAdapter extends AbsBaseRecyclerViewAdapter<CountriesBean.CityBean, RecyclerView.ViewHolder> {

    /**
     * Used only to read the "today" and "hour" strings when building the offset label.
     */
    public Context context;
    /**
     * Public so the owning screen can set the row-delete listener.
     */
    public ItemListener callback;

    /*
    * Here declairing shimmering object
    * */
    public ViewAnimator mAnimator = new ViewAnimator();

    /**
     * Keeps the context for string lookups during binding.
     */
    public WorldTimeRecyclerViewAdapter(Context context) {
        super(context);
        this.context=context;
    }

    @Override
    public int getItemViewType(int position) {
        // The view type comes from the data item itself, so the same value 1 picks both the ad
        // layout in onCreateViewHolder and the ad branch in onBindViewHolder.
        return datas.get(position).getViewType();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        AbsBaseRecyclerViewHolder baseViewHolder = (AbsBaseRecyclerViewHolder) holder;
        if (getItemViewType(position) == 1) {
            // The row is hidden, but the shimmer set-up below still runs on its child views.
            baseViewHolder.itemView.setVisibility(View.GONE);
            /*
             * Short ad handling
             * */
            ImageView icon_route_finder_ad_short = (ImageView) baseViewHolder.findView(R.id.icon_route_finder_ad_short);
            TextView tv_route_finder_ad_heading_short = (TextView) baseViewHolder.findView(R.id.route_finder_ad_name_short);
            TextView tv_route_finder_ad_description_short = (TextView) baseViewHolder.findView(R.id.route_finder_ad_describe_short);
            RatingBar route_finder_rating_star_short = (RatingBar) baseViewHolder.findView(R.id.route_finder_rating_star_short);
            TextView rating_num_short = (TextView) baseViewHolder.findView(R.id.rating_num_short);
            Button btn_route_finder_ad_short = (Button) baseViewHolder.findView(R.id.btn_route_finder_ad_short);
            NativeAdView nativeAdViewShort = (NativeAdView) baseViewHolder.findView(R.id.route_finder_ad_short);
            // Only ad rows at positions 0 to 3 get placeholders; an ad row at position 4 or later
            // is left as it is.
            if (position <= 3) {
                // Register every ad view with a shimmer background
                for (View v : new View[]{icon_route_finder_ad_short, tv_route_finder_ad_description_short, tv_route_finder_ad_heading_short, route_finder_rating_star_short, rating_num_short, btn_route_finder_ad_short}) {
                    // Each view gets its own ShimmerDrawable, so no drawable is shared between two
                    // views.
                    ViewAnimationItem item = new ViewAnimationItem(null);
                    item.view = v;
                    item.drawable = new ShimmerDrawable(Color.parseColor("#DDDDDD"), Color.parseColor("#CCCCCC"), 10.0F, 1000,
                            new LinearInterpolator());
                    // A null view never reaches the store.
                    if (item.view != null) {
                        ViewStateStore store = mAnimator.stateStore;
                        if (store.items == null) {
                            // The map is created lazily and synchronized. It is keyed by view, so
                            // binding the same view again keeps its existing entry instead of
                            // adding a second one.
                            store.items = Collections.synchronizedMap(new HashMap<>());
                        }
                        if (!store.items.containsKey(item.view)) {
                            store.items.put(item.view, item);
                        }
                    }
                }
                // Save the original look of each view and start the shimmer
                ViewStateStore store = mAnimator.stateStore;
                Map<View, ViewAnimationItem> items = store.items;
                if (items != null && !items.isEmpty()) {
                    for (ViewAnimationItem item : store.items.values()) {
                        View target = item.view;
                        if (target != null && target.getBackground() instanceof ShimmerDrawable) {
                            // Already shimmering: its original look is saved and its listener added.
                            continue;
                        }
                        if (target != null) {
                            // An ImageView keeps its drawable in the saved state and is then
                            // emptied, so only the shimmer background shows.
                            if (target instanceof ImageView) {
                                ImageView imageView = (ImageView) target;
                                store.getSavedState(item).imageDrawable = imageView.getDrawable();
                                imageView.setImageDrawable(null);
                                imageView.setBackground(null);
                            } else if (target instanceof TextView) {
                                TextView textView = (TextView) target;
                                SavedViewState state = store.getSavedState(item);
                                Drawable[] compoundDrawables = textView.getCompoundDrawables();
                                // getCompoundDrawables returns left, top, right, bottom in that
                                // order, which is how the four slots are filled.
                                state.leftDrawable = compoundDrawables[0];
                                state.topDrawable = compoundDrawables[1];
                                state.rightDrawable = compoundDrawables[2];
                                state.bottomDrawable = compoundDrawables[3];
                                state.textColors = textView.getTextColors();
                                state.background = textView.getBackground();
                                textView.setCompoundDrawables(null, null, null, null);
                                // Color 0 is fully transparent, so the text still takes up its
                                // space but cannot be seen.
                                textView.setTextColor(0);
                            }
                            // The background is saved for every view type just before the
                            // placeholder replaces it.
                            store.getSavedState(item).background = target.getBackground();
                            Drawable drawable = item.drawable;
                            if (drawable != null) {
                                target.setBackground(drawable);
                            } else {
                                // This fallback runs only for an item stored with no drawable.
                                target.setBackgroundColor(ViewAnimator.defaultColor);
                            }
                        }
                        if (item.view != null && item.view.getBackground() != null && item.view.getBackground() instanceof ShimmerDrawable) {
                            ShimmerDrawable shimmer = (ShimmerDrawable) item.view.getBackground();
                            View shimmerView = item.view;
                            // The weak reference lets the drawable reach its view without keeping
                            // a recycled view alive. Because already-shimmering views were skipped
                            // above, the attach listener is added once per placement.
                            shimmer.viewRef = new WeakReference<>(shimmerView);
                            shimmerView.addOnAttachStateChangeListener(new AttachStateListener(shimmer));
                        }
                    }
                }
            }
        } else {
            // The zone text is expected in the form "UTC+8" or "UTC-5:30". After "UTC" is removed,
            // the sign is kept in time_offset and stripped from offset.
            String time_offset = datas.get(position).getTimeZone();
            time_offset = time_offset.replace("UTC","");
            StringBuilder today_time= new StringBuilder(context.getResources().getString(R.string.today));
            String offset = time_offset.contains("+")
                    ? time_offset.replace("+", "")
                    : time_offset.replace("-", "");

            // An hour-only value such as "8" becomes "8:00", so parseOffset always gets an
            // hours:minutes form.
            if (!offset.contains(":")) {
                offset = StringBuilders.concatTwoStrings(offset, ":00");
            }
            long time_offset_ = TimeZoneUtils.parseOffset(offset);
            String str_utc = TimeZoneUtils.getGmtOffsetText();
            // The device offset is read from characters 4 to 7 of the GMT text and signed by
            // whether that text contains '+'.
            String utc_time = str_utc.substring(4, 8);
            long utc_time_ = str_utc.contains("+") ? TimeZoneUtils.parseOffset(utc_time) : -TimeZoneUtils.parseOffset(utc_time);
            if (!time_offset.contains("+")) {
                time_offset_ = -time_offset_;
            }
            // Both offsets are in milliseconds, so dividing by 3,600,000 gives hours. Example:
            // city +8:00 (28,800,000) minus device +5:30 (19,800,000) is 9,000,000, which gives
            // 2.5.
            long interval_second = time_offset_ - utc_time_;
            float interval = (float)((double)interval_second / 1.0D / 1000.0D / 60.0D / 60.0D);
            String value = String.valueOf(interval);
            String[] split = value.split("\\.");
            // String.valueOf of a float such as 2.5 or -6.0 contains a dot, so split[1] is the
            // fraction digits. A whole number drops its ".0": for example, -6.0 becomes "-6", and
            // 0.0 becomes "+0".
            if (split[1].equals("0")) {
                if (interval >= 0.0F) {
                    value = StringBuilders.newBuilderWith("+").append((int) interval).toString();
                } else {
                    value = StringBuilders.newBuilderWith("").append((int) interval).toString();
                }
            } else {
                if (interval >= 0.0F) {
                    // A fractional result keeps its decimals, and positive ones get an explicit
                    // "+" (2.5 gives "+2.5"); negative ones already carry "-".
                    value = StringBuilders.concatTwoStrings("+", value);
                }
            }

            // The label is the "today" string, then the signed hours, then the "hour" string.
            baseViewHolder.setText2(R.id.tv_today_hour,today_time.append(value).append(context.getResources().getString(R.string.hour)).toString());

            baseViewHolder.setText2(R.id.tv_city,datas.get(position).getCityName());
            StringBuilder now_time= new StringBuilder();

            long time = 0;
            String offset1 = time_offset.contains("+")
                    ? time_offset.replace("+", "")
                    : time_offset.replace("-", "");
            if (!offset1.contains(":")) {
                offset1 = StringBuilders.concatTwoStrings(offset1, ":00");
            }

            String str_utc1 = TimeZoneUtils.getGmtOffsetText();
            String utc_time1 = str_utc1.substring(4, 8);
            SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");

            // The device offset is recomputed the same way as above and signed by its '+'.
            if (str_utc1.contains("+")) {
                time = TimeZoneUtils.parseOffset(utc_time1);
            } else {
                time = -TimeZoneUtils.parseOffset(utc_time1);
            }
            long now = new Date().getTime();
            int getTimeNow = 0;

            if (time_offset.contains("+")) {
                getTimeNow = TimeZoneUtils.parseOffset(offset1);
            } else {
                getTimeNow = -TimeZoneUtils.parseOffset(offset1);
            }
            // Subtracting the device offset from now and adding the city offset shifts the
            // instant. Because the formatter prints in the device's default zone, it then shows
            // city wall time. Example: at 12:00 UTC with the device at +5:30 and the city at +8,
            // the device would show 17:30, but this prints 20:00.
            baseViewHolder.setText2(R.id.tv_now_time,now_time.append(formatter.format(new Date(now - time + getTimeNow))).append(" ").toString());
            ImageView img = (ImageView) baseViewHolder.findView(R.id.iv_delete);
            // The position is stored as the tag so the click listener can tell which row was
            // tapped. It is the position at bind time.
            img.setTag(position);
            img.setOnClickListener(new DeleteClickListener(this));

        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type 1 inflates the ad layout; any other value inflates the city row, matching the
        // branch in onBindViewHolder.
        return viewType == 1 ? this.createHolder(parent, R.layout.include_world_time_list_ad) : this.createHolder(parent, R.layout.item_world_time_list);
    }

    /**
     * Contract for the screen that reacts to a row being deleted; an instance is held in callback.
     */
    public interface ItemListener{
        /** The delete icon of the row at this position was tapped. */
        void onItemDelete(int position);
    }

}

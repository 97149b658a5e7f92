/*
 * Binds the footprint screen's views. The constructor finds each id under source, casts the view
 * to the field's type and assigns it to the target, then hooks the back icon to onViewClicked.
 * findRequiredView throws with the field named when an id is missing, and castView throws when the
 * view has another type, so the layout must contain every bound id. unbind does nothing, so the
 * fields and the click listener stay set for the activity's life.
 */
package com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratara.route.finder.mobile.location.tracker.maps.navigation.R;

public class MyFootprintMapActivity_ViewBinding implements Unbinder {
    /**
     * Keeps the back icon view that received the click listener.
     */
    public View backView;

    @UiThread
    public MyFootprintMapActivity_ViewBinding(MyFootprintMapActivity target, View source) {
        target.mRlShareFootprint = Utils.castView(Utils.findRequiredView(source, R.id.rl_share_footprint, "field 'mRlShareFootprint'"), R.id.rl_share_footprint, "field 'mRlShareFootprint'", RelativeLayout.class);
        target.mRootView = Utils.castView(Utils.findRequiredView(source, R.id.root_view, "field 'mRootView'"), R.id.root_view, "field 'mRootView'", RelativeLayout.class);
        target.mRlMapContainer = Utils.castView(Utils.findRequiredView(source, R.id.rl_map_container, "field 'mRlMapContainer'"), R.id.rl_map_container, "field 'mRlMapContainer'", RelativeLayout.class);
        target.mTvDate = Utils.castView(Utils.findRequiredView(source, R.id.tv_date, "field 'mTvDate'"), R.id.tv_date, "field 'mTvDate'", TextView.class);
        target.mTvPlaceNumber = Utils.castView(Utils.findRequiredView(source, R.id.tv_place_number, "field 'mTvPlaceNumber'"), R.id.tv_place_number, "field 'mTvPlaceNumber'", TextView.class);
        target.mTvDistanceNumber = Utils.castView(Utils.findRequiredView(source, R.id.tv_distance_number, "field 'mTvDistanceNumber'"), R.id.tv_distance_number, "field 'mTvDistanceNumber'", TextView.class);
        target.mRlForShare = Utils.castView(Utils.findRequiredView(source, R.id.rl_for_share, "field 'mRlForShare'"), R.id.rl_for_share, "field 'mRlForShare'", RelativeLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
        target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
        backView = view;
        // Clicks go through DebouncingOnClickListener before reaching onViewClicked, which calls
        // onBackPressed.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
    }
}

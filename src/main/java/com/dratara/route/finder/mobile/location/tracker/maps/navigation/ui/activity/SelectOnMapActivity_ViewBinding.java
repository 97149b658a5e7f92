/*
 * Binds SelectOnMapActivity's views. The constructor finds the three required views, casts them
 * and assigns them to the activity's fields. It then wires both buttons to onViewClicked through
 * debouncing listeners. unbind undoes all of this, using a null target to detect a second call.
 * The Butter Knife Utils lookups throw when a required view is missing from the layout.
 */
package com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratara.route.finder.mobile.location.tracker.maps.navigation.R;

public class SelectOnMapActivity_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind and used as the "already unbound" guard.
     */
    private SelectOnMapActivity target;
    /**
     * Both buttons are kept so unbind can detach their listeners.
     */
    public View locateButton;
    public View selectButton;

    @UiThread
    public SelectOnMapActivity_ViewBinding(SelectOnMapActivity target, View source) {
        this.target = target;
        target.mTvSelectOnMapPlaceName = Utils.castView(Utils.findRequiredView(source, R.id.tv_select_on_map_place_name, "field 'mTvSelectOnMapPlaceName'"), R.id.tv_select_on_map_place_name, "field 'mTvSelectOnMapPlaceName'", TextView.class);
        target.mTvSelectOnMapPlaceLatitude = Utils.castView(Utils.findRequiredView(source, R.id.tv_select_on_map_place_latitude,
                "field 'mTvSelectOnMapPlaceLatitude'"), R.id.tv_select_on_map_place_latitude,
                "field 'mTvSelectOnMapPlaceLatitude'", TextView.class);
        target.mRootView = Utils.castView(Utils.findRequiredView(source, R.id.root_view, "field 'mRootView'"), R.id.root_view,
                "field 'mRootView'",
                ConstraintLayout.class);

        View view = Utils.findRequiredView(source, R.id.iv_select_on_map_locate, "method 'onViewClicked'");
        locateButton = view;
        // Both buttons share onViewClicked, which tells them apart by view id. Clicks pass through
        // DebouncingOnClickListener first.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View c) {
                target.onViewClicked(c);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_select_on_map_select, "method 'onViewClicked'");
        selectButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View c) {
                target.onViewClicked(c);
            }
        });
    }

    /**
     * Must run only once: a second call throws IllegalStateException.
     */
    @Override
    public void unbind() {
        SelectOnMapActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are released, so any repeat call hits the guard above.
        this.target = null;

        // Drops the activity's view references so they are not used after unbinding.
        target.mTvSelectOnMapPlaceName = null;
        target.mTvSelectOnMapPlaceLatitude = null;
        target.mRootView = null;

        locateButton.setOnClickListener(null);
        locateButton = null;
        selectButton.setOnClickListener(null);
        selectButton = null;
    }
}

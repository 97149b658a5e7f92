/*
 * Binds MyLocationActivity's views and clicks. The constructor finds each id under source, casts
 * the view to the field's type and assigns it to the target. It throws with the field named if an
 * id is missing or the view has another type. The locate, copy and save icons pass the tapped view
 * to onViewClicked(View), which tells them apart by id; the map type icon calls the no-argument
 * onViewClicked. Each listener is a DebouncingOnClickListener, so a tap arriving right after
 * another is dropped. unbind does nothing, so the fields and listeners stay set.
 */
package com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratara.route.finder.mobile.location.tracker.maps.navigation.R;

public class MyLocationActivity_ViewBinding implements Unbinder {
    /**
     * Each of these four fields keeps a view that received a click listener.
     */
    public View locateView;

    public View copyView;

    public View saveView;

    public View mapTypeView;

    @UiThread
    public MyLocationActivity_ViewBinding(final MyLocationActivity target, View source) {
        View view;
        view = Utils.findRequiredView(source, R.id.iv_route_locate, "field 'mLocate' and method 'onViewClicked'");
        target.mLocate = Utils.castView(view, R.id.iv_route_locate, "field 'mLocate'", ImageView.class);
        locateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Passing the view lets the switch in onViewClicked pick locate, copy or save by
                // its id.
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_copy, "field 'mIvCopy' and method 'onViewClicked'");
        target.mIvCopy = Utils.castView(view, R.id.iv_copy, "field 'mIvCopy'", ImageView.class);
        copyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_save, "field 'mIvSave' and method 'onViewClicked'");
        target.mIvSave = Utils.castView(view, R.id.iv_save, "field 'mIvSave'", ImageView.class);
        saveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mTvSharePlaceListName = Utils.castView(Utils.findRequiredView(source, R.id.tv_share_place_list_name, "field 'mTvSharePlaceListName'"), R.id.tv_share_place_list_name, "field 'mTvSharePlaceListName'", TextView.class);
        target.mTvSharePlaceListAddress = Utils.castView(Utils.findRequiredView(source, R.id.tv_share_place_list_address, "field 'mTvSharePlaceListAddress'"), R.id.tv_share_place_list_address, "field 'mTvSharePlaceListAddress'", TextView.class);
        target.mLayout = Utils.castView(Utils.findRequiredView(source, R.id.layout, "field 'mLayout'"), R.id.layout, "field 'mLayout'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_route_map_type, "field 'mIvRouteMapType' and method 'onViewClicked'");
        target.mIvRouteMapType = Utils.castView(view, R.id.iv_route_map_type, "field 'mIvRouteMapType'", ImageView.class);
        mapTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Same method name with no argument, so this tap opens the map layer dialog
                // instead of going through the switch.
                target.onViewClicked();
            }
        });
        // Views without clicks are only looked up, cast and assigned.
        target.llAddressInfo = Utils.castView(Utils.findRequiredView(source, R.id.ll_address_info, "field 'llAddressInfo'"), R.id.ll_address_info, "field 'llAddressInfo'", LinearLayout.class);
        target.mRlShareCurrentPlace = Utils.castView(Utils.findRequiredView(source, R.id.rl_share_current_place, "field 'mRlShareCurrentPlace'"), R.id.rl_share_current_place, "field 'mRlShareCurrentPlace'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
    }
}

/*
 * Looks up each annotated view of OSMSearchNearbyActivity by id, casts it and stores it in the
 * matching field, and connects the locate and map-type buttons to onViewClicked through debouncing
 * click listeners. The two clickable views are kept in fields so unbind() can detach their
 * listeners later. unbind() nulls every bound field and listener, and it may run only once.
 */
package com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratara.route.finder.mobile.location.tracker.maps.navigation.R;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public class OSMSearchNearbyActivity_ViewBinding implements Unbinder {
  private OSMSearchNearbyActivity target;

  /**
   * Kept only so unbind() can clear this view's click listener.
   */
  public View locateView;

  public View mapTypeView;

  @UiThread
  public OSMSearchNearbyActivity_ViewBinding(final OSMSearchNearbyActivity target, View source) {
    this.target = target;

    View view;
    target.mBack = Utils.castView(Utils.findRequiredView(source, R.id.iv_back, "field 'mBack'"), R.id.iv_back, "field 'mBack'", ImageView.class);
    target.mTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_title, "field 'mTitle'"), R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mRvSearchPlaceTypeList = Utils.castView(Utils.findRequiredView(source, R.id.rv_search_place_type_list, "field 'mRvSearchPlaceTypeList'"), R.id.rv_search_place_type_list, "field 'mRvSearchPlaceTypeList'", RecyclerView.class);
    target.mSlidingupRouteContainer = Utils.castView(Utils.findRequiredView(source, R.id.slidingup_route_container, "field 'mSlidingupRouteContainer'"), R.id.slidingup_route_container, "field 'mSlidingupRouteContainer'", SlidingUpPanelLayout.class);
    target.mRightIcon = Utils.castView(Utils.findRequiredView(source, R.id.iv_right_icon, "field 'mRightIcon'"), R.id.iv_right_icon, "field 'mRightIcon'", ImageView.class);
    // The description string names both the field and the method, so a missing-view error points
    // at both uses of this id.
    view = Utils.findRequiredView(source, R.id.iv_route_locate, "field 'mIvRouteLocate' and method 'onViewClicked'");
    target.mIvRouteLocate = Utils.castView(view, R.id.iv_route_locate, "field 'mIvRouteLocate'", ImageView.class);
    locateView = view;
    // Both buttons call the same onViewClicked, which tells them apart by view id; the debouncing
    // listener drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mSlider = Utils.castView(Utils.findRequiredView(source, R.id.rl_split_list, "field 'mSlider'"), R.id.rl_split_list, "field 'mSlider'", RelativeLayout.class);
    target.mPanelDown = Utils.castView(Utils.findRequiredView(source, R.id.rl_panel_down, "field 'mPanelDown'"), R.id.rl_panel_down, "field 'mPanelDown'", RelativeLayout.class);
    target.mLoading = Utils.castView(Utils.findRequiredView(source, R.id.rl_loading, "field 'mLoading'"), R.id.rl_loading, "field 'mLoading'", RelativeLayout.class);
    target.mIvLoading = Utils.castView(Utils.findRequiredView(source, R.id.iv_loading, "field 'mIvLoading'"), R.id.iv_loading, "field 'mIvLoading'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_route_map_type, "field 'mIvRouteMapType' and method 'onViewClicked'");
    target.mIvRouteMapType = Utils.castView(view, R.id.iv_route_map_type, "field 'mIvRouteMapType'", ImageView.class);
    mapTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mLlRoot = Utils.castView(Utils.findRequiredView(source, R.id.ll_root, "field 'mLlRoot'"), R.id.ll_root, "field 'mLlRoot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OSMSearchNearbyActivity target = this.target;
    // Clearing target first makes any second unbind() throw instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mTitle = null;
    target.mRvSearchPlaceTypeList = null;
    target.mSlidingupRouteContainer = null;
    target.mRightIcon = null;
    target.mIvRouteLocate = null;
    target.mSlider = null;
    target.mPanelDown = null;
    target.mLoading = null;
    target.mIvLoading = null;
    target.mIvRouteMapType = null;
    target.mLlRoot = null;

    // Detaching the listeners and dropping the views means neither button can call the activity
    // after unbinding.
    locateView.setOnClickListener(null);
    locateView = null;
    mapTypeView.setOnClickListener(null);
    mapTypeView = null;
  }
}

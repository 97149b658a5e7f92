/*
 * Connects SearchNearbyActivity's annotated fields to views under a given root and wires its two
 * click handlers. The constructor looks up each id, checks the view's type and assigns it to the
 * activity. The locate and map-type buttons are also stored here so that unbind can detach their
 * listeners. unbind may run only once after construction: it nulls every field it set and the
 * stored buttons, and a second call throws.
 */
package com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratara.route.finder.mobile.location.tracker.maps.navigation.R;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public class SearchNearbyActivity_ViewBinding implements Unbinder {
  /**
   * Held only so that unbind can remove the click listeners set in the constructor.
   */
  public View routeLocateView;
  public View routeMapTypeView;

  private SearchNearbyActivity target;

  @UiThread
  public SearchNearbyActivity_ViewBinding(final SearchNearbyActivity target, View source) {
    this.target = target;
    View view;
    // findRequiredView throws an exception naming the field when the id is missing under source,
    // and castView throws when the view is not an ImageView, so layout mismatches surface here at
    // bind time.
    target.mBack = Utils.castView(Utils.findRequiredView(source, R.id.iv_back, "field 'mBack'"),
        R.id.iv_back, "field 'mBack'", ImageView.class);
    target.mTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_title, "field 'mTitle'"),
        R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mRvSearchPlaceTypeList = Utils.castView(Utils.findRequiredView(source, R.id.rv_search_place_type_list, "field 'mRvSearchPlaceTypeList'"),
        R.id.rv_search_place_type_list, "field 'mRvSearchPlaceTypeList'", RecyclerView.class);
    target.mSlidingupRouteContainer = Utils.castView(Utils.findRequiredView(source, R.id.slidingup_route_container, "field 'mSlidingupRouteContainer'"),
        R.id.slidingup_route_container, "field 'mSlidingupRouteContainer'", SlidingUpPanelLayout.class);
    target.mRightIcon = Utils.castView(Utils.findRequiredView(source, R.id.iv_right_icon, "field 'mRightIcon'"),
        R.id.iv_right_icon, "field 'mRightIcon'", ImageView.class);
    // One lookup serves both the field and the click listener, which is why the description names
    // both.
    view = Utils.findRequiredView(source, R.id.iv_route_locate, "field 'mIvRouteLocate' and method 'onViewClicked'");
    target.mIvRouteLocate = Utils.castView(view,
        R.id.iv_route_locate, "field 'mIvRouteLocate'", ImageView.class);
    this.routeLocateView = view;
    // Clicks arrive through a DebouncingOnClickListener. This button calls the onViewClicked overload
    // that takes a View, so renaming or changing that method's signature must be mirrored here.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mSlider = Utils.castView(Utils.findRequiredView(source, R.id.rl_split_list, "field 'mSlider'"),
        R.id.rl_split_list, "field 'mSlider'", RelativeLayout.class);
    target.mPanelDown = Utils.castView(Utils.findRequiredView(source, R.id.rl_panel_down, "field 'mPanelDown'"),
        R.id.rl_panel_down, "field 'mPanelDown'", RelativeLayout.class);
    target.mLoading = Utils.castView(Utils.findRequiredView(source, R.id.rl_loading, "field 'mLoading'"),
        R.id.rl_loading, "field 'mLoading'", RelativeLayout.class);
    target.mIvLoading = Utils.castView(Utils.findRequiredView(source, R.id.iv_loading, "field 'mIvLoading'"),
        R.id.iv_loading, "field 'mIvLoading'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_route_map_type, "field 'mIvRouteMapType' and method 'onViewClicked'");
    target.mIvRouteMapType = Utils.castView(view,
        R.id.iv_route_map_type, "field 'mIvRouteMapType'", ImageView.class);
    this.routeMapTypeView = view;
    // The map-type button calls the no-argument onViewClicked overload; the View passed to doClick
    // is not used.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.mLlRoot = Utils.castView(Utils.findRequiredView(source, R.id.ll_root, "field 'mLlRoot'"),
        R.id.ll_root, "field 'mLlRoot'", LinearLayout.class);
    target.ivGift = Utils.castView(Utils.findRequiredView(source, R.id.iv_gift, "field 'ivGift'"),
        R.id.iv_gift, "field 'ivGift'", ImageView.class);
  }

  @Override
  public void unbind() {
    // this.target is cleared before the fields, so a second unbind hits the null check and throws.
    SearchNearbyActivity target = this.target;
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
    target.ivGift = null;

    // Listeners are detached before the view references are dropped, so the views stop holding the
    // anonymous listeners that capture the activity.
    routeLocateView.setOnClickListener(null);
    routeLocateView = null;
    routeMapTypeView.setOnClickListener(null);
    routeMapTypeView = null;
  }
}

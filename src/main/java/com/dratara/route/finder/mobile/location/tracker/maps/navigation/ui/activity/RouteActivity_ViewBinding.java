/*
 * Connects RouteActivity's fields and click handling to the views of its inflated layout. The
 * constructor finds each required view by id, casts it to the widget type of its field and assigns
 * it to the activity. It also attaches a debounced click listener to the swap, locate, map-type
 * and "go to other map" views. The target reference and the four clickable views are kept so that
 * unbind can clear the activity's fields and detach every listener, and unbind may run only once.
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
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.view.ClearEditTextView;

public class RouteActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses it as its "already cleared" guard.
   */
  private RouteActivity target;

  public View swapView;

  public View locateView;

  public View mapTypeView;

  public View otherMapView;

  @UiThread
  public RouteActivity_ViewBinding(final RouteActivity target, View source) {
    this.target = target;
    View view;
    // Both route endpoints are bound as ClearEditTextView, so the layout must use that class for
    // et_src and et_des or castView fails at bind time.
    target.mTvSrc = Utils.castView(Utils.findRequiredView(source, R.id.et_src, "field 'mTvSrc'"), R.id.et_src, "field 'mTvSrc'", ClearEditTextView.class);
    target.mTvDes = Utils.castView(Utils.findRequiredView(source, R.id.et_des, "field 'mTvDes'"), R.id.et_des, "field 'mTvDes'", ClearEditTextView.class);
    view = Utils.findRequiredView(source, R.id.iv_swap, "field 'mIvSwap' and method 'onViewClicked'");
    target.mIvSwap = Utils.castView(view, R.id.iv_swap, "field 'mIvSwap'", ImageView.class);
    swapView = view;
    // Swap and locate both forward the clicked view to onViewClicked(View), which tells them apart
    // by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_route_locate, "field 'mIvLocate' and method 'onViewClicked'");
    target.mIvLocate = Utils.castView(view, R.id.iv_route_locate, "field 'mIvLocate'", ImageView.class);
    locateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRLPanel = Utils.castView(Utils.findRequiredView(source, R.id.rl_panel, "field 'mRLPanel'"), R.id.rl_panel, "field 'mRLPanel'", RelativeLayout.class);
    target.mIvBack = Utils.castView(Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack'"), R.id.iv_back, "field 'mIvBack'", ImageView.class);
    target.mTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_title, "field 'mTitle'"), R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mRightIcon = Utils.castView(Utils.findRequiredView(source, R.id.iv_right_icon, "field 'mRightIcon'"), R.id.iv_right_icon, "field 'mRightIcon'", ImageView.class);
    target.mPanelContent = Utils.castView(Utils.findRequiredView(source, R.id.rl_panel_content, "field 'mPanelContent'"), R.id.rl_panel_content, "field 'mPanelContent'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_route_map_type, "field 'mIvRouteMapType' and method 'onViewClicked'");
    target.mIvRouteMapType = Utils.castView(view, R.id.iv_route_map_type, "field 'mIvRouteMapType'", ImageView.class);
    mapTypeView = view;
    // Unlike the others, this listener calls the no-argument onViewClicked(), so the map-type tap
    // is not routed through the view-dispatching handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Bound only for its click; there is no field for it on the activity, so unbind just removes
    // its listener.
    view = Utils.findRequiredView(source, R.id.tv_go_to_other_map, "method 'onViewClicked'");
    otherMapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * A second call throws IllegalStateException, because target is nulled before the fields are
   * cleared. Clearing the activity's fields and then the listeners releases both directions of
   * reference between the views and the activity.
   */
  @Override
  public void unbind() {
    RouteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.mTvSrc = null;
    target.mTvDes = null;
    target.mIvSwap = null;
    target.mIvLocate = null;
    target.mRLPanel = null;
    target.mIvBack = null;
    target.mTitle = null;
    target.mRightIcon = null;
    target.mPanelContent = null;
    target.mIvRouteMapType = null;
    // These stored views are not null-checked; they are all set in the constructor, and the target
    // guard above stops a second pass from reaching them.
    swapView.setOnClickListener(null);
    swapView = null;
    locateView.setOnClickListener(null);
    locateView = null;
    mapTypeView.setOnClickListener(null);
    mapTypeView = null;
    otherMapView.setOnClickListener(null);
    otherMapView = null;
  }
}

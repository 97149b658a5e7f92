/*
 * Connects SaveActivity's three annotated fields to their views: the saved-place RecyclerView, the
 * included toolbar layout and the root LinearLayout. The constructor finds each view by id, casts
 * it and assigns it. unbind clears them again and may be called only once.
 */
package com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratara.route.finder.mobile.location.tracker.maps.navigation.R;

public class SaveActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind runs; unbind uses it to detect a second call.
   */
  private SaveActivity target;

  @UiThread
  public SaveActivity_ViewBinding(SaveActivity target, View source) {
    this.target = target;
    // Fails at bind time if the id is missing or the view is of another class.
    target.mRvSharePlaceList = Utils.castView(Utils.findRequiredView(source, R.id.rv_share_place_list, "field 'mRvSharePlaceList'"), R.id.rv_share_place_list, "field 'mRvSharePlaceList'", RecyclerView.class);
    target.mIncludeRouteCustomToolbar = Utils.castView(Utils.findRequiredView(source, R.id.include_route_custom_toolbar, "field 'mIncludeRouteCustomToolbar'"), R.id.include_route_custom_toolbar, "field 'mIncludeRouteCustomToolbar'", RelativeLayout.class);
    target.mLlRoot = Utils.castView(Utils.findRequiredView(source, R.id.ll_root, "field 'mLlRoot'"), R.id.ll_root, "field 'mLlRoot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SaveActivity target = this.target;
    // Throws IllegalStateException on a second call because target was nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.mRvSharePlaceList = null;
    target.mIncludeRouteCustomToolbar = null;
    target.mLlRoot = null;
  }
}

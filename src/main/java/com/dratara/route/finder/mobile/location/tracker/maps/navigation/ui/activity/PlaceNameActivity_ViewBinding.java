/*
 * Connects PlaceNameActivity's fields and click handling to the views of its inflated layout. The
 * constructor looks up each required view by id, casts it to the field's widget type and stores it
 * on the activity. Four of those views (locate, copy, go-to-address and map type) also get a click
 * listener that forwards the clicked view to the activity's onViewClicked(View). The binding keeps
 * those four views so that unbind can later detach their listeners.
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

public class PlaceNameActivity_ViewBinding implements Unbinder {
  /**
   * Kept, like the three fields below, only so unbind can remove the listener set here; null once
   * unbind has run.
   */
  public View locateView;

  public View shareView;

  public View goToAddressView;

  public View mapTypeView;

  @UiThread
  public PlaceNameActivity_ViewBinding(final PlaceNameActivity target, View source) {
    View view;
    // findRequiredView fails with an exception naming the field when the id is absent from the
    // layout, and castView fails when the view is not the expected class, so a layout change shows
    // up at bind time.
    target.mLayout = Utils.castView(Utils.findRequiredView(source, R.id.layout, "field 'mLayout'"), R.id.layout, "field 'mLayout'", RelativeLayout.class);
    target.mTvPickPlace = Utils.castView(Utils.findRequiredView(source, R.id.rl_pick_place, "field 'mTvPickPlace'"), R.id.rl_pick_place, "field 'mTvPickPlace'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_route_locate, "field 'mLocate' and method 'onViewClicked'");
    target.mLocate = Utils.castView(view, R.id.iv_route_locate, "field 'mLocate'", ImageView.class);
    locateView = view;
    // Butter Knife's debouncing listener ignores a second tap that arrives before the first has
    // been handled, so onViewClicked runs once per tap burst; the activity tells the four sources
    // apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_copy, "field 'mShare' and method 'onViewClicked'");
    target.mShare = Utils.castView(view, R.id.iv_copy, "field 'mShare'", ImageView.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_go_to_address, "field 'mGoToAddress' and method 'onViewClicked'");
    target.mGoToAddress = Utils.castView(view, R.id.rl_go_to_address, "field 'mGoToAddress'", RelativeLayout.class);
    goToAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mCue, mName and mAddress are bound for display only and get no listener.
    target.mCue = Utils.castView(Utils.findRequiredView(source, R.id.rl_cue, "field 'mCue'"), R.id.rl_cue, "field 'mCue'", RelativeLayout.class);
    target.mName = Utils.castView(Utils.findRequiredView(source, R.id.tv_name, "field 'mName'"), R.id.tv_name, "field 'mName'", TextView.class);
    target.mAddress = Utils.castView(Utils.findRequiredView(source, R.id.tv_address, "field 'mAddress'"), R.id.tv_address, "field 'mAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_route_map_type, "field 'mIvRouteMapType' and method 'onViewClicked'");
    target.mIvRouteMapType = Utils.castView(view, R.id.iv_route_map_type, "field 'mIvRouteMapType'", ImageView.class);
    mapTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Detaches all four click listeners and drops the stored views, so the views stop calling into
   * the activity. Each null check makes a second call a no-op, and the activity's widget fields
   * are left as they are.
   */
  @Override
  public void unbind() {
    if (locateView != null) {
      locateView.setOnClickListener(null);
      locateView = null;
    }
    if (shareView != null) {
      shareView.setOnClickListener(null);
      shareView = null;
    }
    if (goToAddressView != null) {
      goToAddressView.setOnClickListener(null);
      goToAddressView = null;
    }
    if (mapTypeView != null) {
      mapTypeView.setOnClickListener(null);
      mapTypeView = null;
    }
  }
}

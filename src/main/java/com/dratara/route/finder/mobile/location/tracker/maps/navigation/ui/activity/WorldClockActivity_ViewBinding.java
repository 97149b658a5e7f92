/*
 * Connects WorldClockActivity's views from its layout to the activity's fields and routes clicks
 * on the back and add icons to onViewClicked. The constructor looks up each id in the given root
 * view and fails if one is missing or has the wrong type. unbind later removes only the two click
 * listeners.
 */
package com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratara.route.finder.mobile.location.tracker.maps.navigation.R;

public class WorldClockActivity_ViewBinding implements Unbinder {

  @UiThread
  public WorldClockActivity_ViewBinding(WorldClockActivity target, View view) {

    // findRequiredView throws IllegalStateException when the id is absent, and castView throws
    // when the view is not the expected class.
    target.mRootView = Utils.castView(Utils.findRequiredView(view, R.id.root_view, "field 'mRootView'"), R.id.root_view, "field 'mRootView'", ConstraintLayout.class);

    target.mRvWorldTime = Utils.castView(Utils.findRequiredView(view, R.id.rv_world_time, "field 'mRvWorldTime'"), R.id.rv_world_time, "field 'mRvWorldTime'", RecyclerView.class);

    // The description names both the field and the method, so a lookup failure says which binding
    // needed the view.
    View view2 = Utils.findRequiredView(view, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");

    target.mIvBack = Utils.castView(view2, R.id.iv_back, "field 'mIvBack'", ImageView.class);

    this.backView = view2;
    // The back and add views share onViewClicked. Each view gets its own DebouncingOnClickListener,
    // and the view is kept in a field alongside it.
    view2.setOnClickListener(new DebouncingOnClickListener() {

      @Override
      public void doClick(View _view) {
        target.onViewClicked(_view);
      }
    });

    View view3 = Utils.findRequiredView(view, R.id.iv_world_clock_add, "field 'mIvWorldClockAdd' and method 'onViewClicked'");

    target.mIvWorldClockAdd = Utils.castView(view3, R.id.iv_world_clock_add, "field 'mIvWorldClockAdd'", ImageView.class);

    this.addView = view3;
    view3.setOnClickListener(new DebouncingOnClickListener() {

      @Override
      public void doClick(View _view) {
        target.onViewClicked(_view);
      }
    });
  }

  /**
   * Kept so unbind can reach the two views whose click listeners it clears.
   */
  public View addView;
  public View backView;

  /**
   * Detaches the click handlers this binding attached; the target's view fields stay as they are.
   */
  @Override
  public void unbind() {
    if (backView != null) {
      backView.setOnClickListener(null);
    }
    if (addView != null) {
      addView.setOnClickListener(null);
    }
  }
}

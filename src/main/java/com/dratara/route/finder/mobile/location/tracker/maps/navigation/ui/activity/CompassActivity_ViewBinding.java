/*
 * Fills CompassActivity's @BindView fields when ButterKnife.bind is called. It looks up each id
 * under the given root view and casts the view to the field's declared type. findRequiredView
 * fails with the quoted field description if an id is absent, and castView fails if the view has a
 * different type. unbind does nothing, so the fields keep their views afterwards.
 */
package com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratara.route.finder.mobile.location.tracker.maps.navigation.R;

public class CompassActivity_ViewBinding implements Unbinder {
  /**
   * source is the activity's decor view. Every line follows the same lookup-then-cast pattern, one
   * per annotated field, and a failure on any line stops the binding at that field.
   */
  @UiThread
  public CompassActivity_ViewBinding(CompassActivity target, View source) {
    target.mClCompass = Utils.castView(Utils.findRequiredView(source, R.id.cl_compass, "field 'mClCompass'"), R.id.cl_compass, "field 'mClCompass'", ConstraintLayout.class);
    target.mIvBack = Utils.castView(Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack'"), R.id.iv_back, "field 'mIvBack'", ImageView.class);
    target.ivCompass = Utils.castView(Utils.findRequiredView(source, R.id.iv_compass, "field 'ivCompass'"), R.id.iv_compass, "field 'ivCompass'", ImageView.class);
    target.rlCompass = Utils.castView(Utils.findRequiredView(source, R.id.rl_compass, "field 'rlCompass'"), R.id.rl_compass, "field 'rlCompass'", RelativeLayout.class);
    target.tvOrientation = Utils.castView(Utils.findRequiredView(source, R.id.tv_bearing, "field 'tvOrientation'"), R.id.tv_bearing, "field 'tvOrientation'", TextView.class);
    target.tvAddress = Utils.castView(Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress'"), R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvLatitude = Utils.castView(Utils.findRequiredView(source, R.id.tv_latitude, "field 'tvLatitude'"), R.id.tv_latitude, "field 'tvLatitude'", TextView.class);
    target.tvLongtitude = Utils.castView(Utils.findRequiredView(source, R.id.tv_longtitude, "field 'tvLongtitude'"), R.id.tv_longtitude, "field 'tvLongtitude'", TextView.class);
    target.ivLocateIcon = Utils.castView(Utils.findRequiredView(source, R.id.iv_locate_icon, "field 'ivLocateIcon'"), R.id.iv_locate_icon, "field 'ivLocateIcon'", ImageView.class);
    target.llAddress = Utils.castView(Utils.findRequiredView(source, R.id.ll_address, "field 'llAddress'"), R.id.ll_address, "field 'llAddress'", LinearLayout.class);
  }

  /**
   * Clears nothing; the bound view fields keep their values after this call.
   */
  @Override
  public void unbind() {
  }
}

/*
 * Assigns CustomDialog's three map-style row fields from the bound layout and clears them on
 * unbind. The target is held only until unbind, which throws IllegalStateException if it is called
 * a second time.
 */
package com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.dialog;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dratara.route.finder.mobile.location.tracker.maps.navigation.R;
import butterknife.internal.Utils;

public class CustomDialog_ViewBinding implements Unbinder {
  private CustomDialog target;

  @UiThread
  public CustomDialog_ViewBinding(CustomDialog target, View view) {
    this.target = target;

    // Each lookup throws, naming the field, when its id is missing or the view is not a
    // RelativeLayout.
    target.mRlMapSatellite = Utils.castView(Utils.findRequiredView(view, R.id.rl_map_satellite, "field 'mRlMapSatellite'"), R.id.rl_map_satellite, "field 'mRlMapSatellite'", RelativeLayout.class);

    target.mRlMapTypical = Utils.castView(Utils.findRequiredView(view, R.id.rl_map_typical, "field 'mRlMapTypical'"), R.id.rl_map_typical, "field 'mRlMapTypical'", RelativeLayout.class);

    target.mRlMapTerrian = Utils.castView(Utils.findRequiredView(view, R.id.rl_map_terrian, "field 'mRlMapTerrian'"), R.id.rl_map_terrian, "field 'mRlMapTerrian'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CustomDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlMapSatellite = null;
    target.mRlMapTypical = null;
    target.mRlMapTerrian = null;
  }
}

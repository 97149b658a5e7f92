package com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.dialog;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dratara.route.finder.mobile.location.tracker.maps.navigation.R;
import com.ViewFinder;

/**
 * Binds the three map-type rows with required lookups. A missing id or a non-RelativeLayout view
 * fails with the quoted field name.
 */
public class CustomDialog_ViewBinding implements Unbinder {

  @UiThread
  public CustomDialog_ViewBinding(CustomDialog target, View view) {

    target.mRlMapSatellite = ViewFinder.castView(ViewFinder.findRequiredView(view, R.id.rl_map_satellite, "field 'mRlMapSatellite'"), R.id.rl_map_satellite, "field 'mRlMapSatellite'", RelativeLayout.class);

    target.mRlMapTypical = ViewFinder.castView(ViewFinder.findRequiredView(view, R.id.rl_map_typical, "field 'mRlMapTypical'"), R.id.rl_map_typical, "field 'mRlMapTypical'", RelativeLayout.class);

    target.mRlMapTerrian = ViewFinder.castView(ViewFinder.findRequiredView(view, R.id.rl_map_terrian, "field 'mRlMapTerrian'"), R.id.rl_map_terrian, "field 'mRlMapTerrian'", RelativeLayout.class);
  }
}

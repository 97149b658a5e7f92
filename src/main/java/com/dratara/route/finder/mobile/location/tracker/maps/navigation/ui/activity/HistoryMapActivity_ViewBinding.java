/*
 * Binds HistoryMapActivity's views: four required views are looked up and cast into the activity's
 * fields, and the back button gets a click listener. Only the back view is kept, so unbind removes
 * just its listener and the target's fields stay set. findRequiredView fails when an id is absent
 * from the layout.
 */
package com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.R;

public class HistoryMapActivity_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can remove the listener.
   */
  public View mBackView;

  @UiThread
  public HistoryMapActivity_ViewBinding(HistoryMapActivity target, View source) {
    target.mSwitchButton = Utils.castView(Utils.findRequiredView(source, R.id.iv_switch, "field 'mSwitchButton'"), R.id.iv_switch, "field 'mSwitchButton'", ImageView.class);
    target.mRootView = Utils.castView(Utils.findRequiredView(source, R.id.root_view, "field 'mRootView'"), R.id.root_view, "field 'mRootView'", LinearLayout.class);
    target.mLlHead = Utils.castView(Utils.findRequiredView(source, R.id.ic_history_head, "field 'mLlHead'"), R.id.ic_history_head, "field 'mLlHead'", Button.class);
    target.unifiedNativeAdView = Utils.castView(Utils.findRequiredView(source, R.id.short_ad, "field 'unifiedNativeAdView'"), R.id.short_ad, "field 'unifiedNativeAdView'", NativeAdView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    mBackView = view;
    // Clicks go through DebouncingOnClickListener.doClick to the no-argument onViewClicked, which
    // goes back.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // The null check and reset make a second unbind call do nothing.
    if (mBackView != null) {
      mBackView.setOnClickListener(null);
      mBackView = null;
    }
  }
}

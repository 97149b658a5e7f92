/*
 * Fills the four public fields of a ShortNativeAd holder from a source view, finding each id with
 * ButterKnife's Utils.findRequiredView and casting it with Utils.castView; a missing id or a view
 * of the wrong type throws an exception naming the field.
 */
package com.dratara.route.finder.mobile.location.tracker.maps.navigation.base;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratara.route.finder.mobile.location.tracker.maps.navigation.R;

public class BaseFindAddressActivity$ShortNativeAd_ViewBinding implements Unbinder {
  @UiThread
  public BaseFindAddressActivity$ShortNativeAd_ViewBinding(
      BaseFindAddressActivity.ShortNativeAd target, View source) {
    // Source is the ad view that onCreate passes in, so every id, tv_title included, is found only
    // inside that subtree and not in the activity's own layout.
    target.ivIcon = Utils.castView(Utils.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'"), R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvName = Utils.castView(Utils.findRequiredView(source, R.id.tv_title, "field 'tvName'"), R.id.tv_title, "field 'tvName'", TextView.class);
    target.tvDescription = Utils.castView(Utils.findRequiredView(source, R.id.tv_description, "field 'tvDescription'"), R.id.tv_description, "field 'tvDescription'", TextView.class);
    target.button = Utils.castView(Utils.findRequiredView(source, R.id.bt_download, "field 'button'"), R.id.bt_download, "field 'button'", Button.class);
  }

  /**
   * Nothing is cleared here, so the holder keeps its view references after unbind.
   */
  @Override
  @CallSuper
  public void unbind() {
  }
}

/*
 * Fills AdDialog's eight view fields from the inflated ad layout and clears them again on unbind.
 * The constructor keeps the target so unbind can reach it. Each lookup fails with an exception
 * naming the field if the id is missing or the view has a different type.
 */
package com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.R;

public class AdDialog_ViewBinding implements Unbinder {
  private AdDialog target;

  @UiThread
  public AdDialog_ViewBinding(AdDialog target, View view) {
    this.target = target;

    // Views are looked up in the root view passed in, not in the dialog, so binding works before
    // AdDialog calls setContentView.
    target.ivIcon = Utils.castView(Utils.findRequiredView(view, R.id.iv_settings_ad_icon, "field 'ivIcon'"), R.id.iv_settings_ad_icon, "field 'ivIcon'", ImageView.class);

    target.ivFeature = Utils.castView(Utils.findRequiredView(view, R.id.iv_feature, "field 'ivFeature'"), R.id.iv_feature, "field 'ivFeature'", ImageView.class);

    target.mediaView = Utils.castView(Utils.findRequiredView(view, R.id.mv_settings_ad_mediaView, "field 'mediaView'"), R.id.mv_settings_ad_mediaView, "field 'mediaView'", MediaView.class);

    target.tvName = Utils.castView(Utils.findRequiredView(view, R.id.tv_settings_ad_name, "field 'tvName'"), R.id.tv_settings_ad_name, "field 'tvName'", TextView.class);

    target.tvDescription = Utils.castView(Utils.findRequiredView(view, R.id.tv_settings_ad_describe, "field 'tvDescription'"), R.id.tv_settings_ad_describe, "field 'tvDescription'", TextView.class);

    target.btNo = Utils.castView(Utils.findRequiredView(view, R.id.btn_no, "field 'btNo'"), R.id.btn_no, "field 'btNo'", Button.class);

    target.btDownload = Utils.castView(Utils.findRequiredView(view, R.id.btn_settings_ad, "field 'btDownload'"), R.id.btn_settings_ad, "field 'btDownload'", Button.class);

    target.unifiedNativeAdView = Utils.castView(Utils.findRequiredView(view, R.id.native_ad_view, "field 'unifiedNativeAdView'"), R.id.native_ad_view, "field 'unifiedNativeAdView'", NativeAdView.class);
  }

  @Override
  public void unbind() {
    // unbind may run only once: the target reference is cleared first, so a second call throws
    // IllegalStateException.
    AdDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the dialog's references to the views, the NativeAdView among them.
    target.ivIcon = null;
    target.ivFeature = null;
    target.mediaView = null;
    target.tvName = null;
    target.tvDescription = null;
    target.btNo = null;
    target.btDownload = null;
    target.unifiedNativeAdView = null;
  }
}

package com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratara.route.finder.mobile.location.tracker.maps.navigation.R;

/**
 * Binds MainActivity.NativeAd's fields from views found under source, the native ad view.
 */
public class MainActivity$NativeAd_ViewBinding implements Unbinder {
  @UiThread
  public MainActivity$NativeAd_ViewBinding(MainActivity.NativeAd target, View source) {
    target.ivIcon = Utils.castView(Utils.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'"), R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvName = Utils.castView(Utils.findRequiredView(source, R.id.tv_title, "field 'tvName'"), R.id.tv_title, "field 'tvName'", TextView.class);
    target.tvDescription = Utils.castView(Utils.findRequiredView(source, R.id.tv_description, "field 'tvDescription'"), R.id.tv_description, "field 'tvDescription'", TextView.class);
    target.ivFeature = Utils.castView(Utils.findRequiredView(source, R.id.iv_feature, "field 'ivFeature'"), R.id.iv_feature, "field 'ivFeature'", ImageView.class);
    target.button = Utils.castView(Utils.findRequiredView(source, R.id.bt_download, "field 'button'"), R.id.bt_download, "field 'button'", Button.class);
  }

  @Override
  public void unbind() {
  }
}

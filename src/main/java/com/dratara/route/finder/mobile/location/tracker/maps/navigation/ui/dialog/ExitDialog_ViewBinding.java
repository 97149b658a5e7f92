/*
 * Sets ExitDialog's single MediaView field from a root view and sets it back to null on unbind.
 * The constructor fails if the id is absent or the view is not a MediaView. unbind clears the
 * target first, so a second call throws.
 */
package com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.dialog;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.nativead.MediaView;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.R;

public class ExitDialog_ViewBinding implements Unbinder {
  private ExitDialog target;

  @UiThread
  public ExitDialog_ViewBinding(ExitDialog target, View view) {
    this.target = target;

    target.mediaView = Utils.castView(Utils.findRequiredView(view, R.id.mv_settings_ad_mediaView, "field 'mediaView'"), R.id.mv_settings_ad_mediaView, "field 'mediaView'", MediaView.class);
  }

  @Override
  public void unbind() {
    ExitDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mediaView = null;
  }
}

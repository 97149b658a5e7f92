package com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.dialog;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.google.android.gms.ads.nativead.MediaView;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.R;
import com.ViewFinder;

public class ExitDialog_ViewBinding implements Unbinder {

  @UiThread
  public ExitDialog_ViewBinding(ExitDialog target, View view) {

    // The required lookup and cast run first, so a missing or mistyped view fails with its own
    // message before the throw below.
    MediaView mediaView = ViewFinder.castView(ViewFinder.findRequiredView(view, R.id.mv_settings_ad_mediaView, "field 'mediaView'"), R.id.mv_settings_ad_mediaView, "field 'mediaView'", MediaView.class);

    // ExitDialog has no mediaView field to bind the view to
    throw null;
  }
}

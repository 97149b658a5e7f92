/*
 * Keeps the AdDialog it was built with and, when an ad fails to load, checks whether that dialog
 * is showing.
 */
package com;

import androidx.annotation.Nullable;

import com.google.android.gms.ads.LoadAdError;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.dialog.AdDialog;

public class AdDialogLoadCallback extends AdLoadListener {
  public final AdDialog dialog;

  public AdDialogLoadCallback(AdDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void onAdLoadFailed(@Nullable LoadAdError loadAdError) {
    if (!dialog.isShowing()) {
    }
  }
}

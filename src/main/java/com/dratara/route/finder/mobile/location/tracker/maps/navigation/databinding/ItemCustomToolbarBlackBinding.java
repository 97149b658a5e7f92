/*
 * Holds a toolbar's RelativeLayout root together with its icon image and title text, all set once
 * through the constructor, and getRoot returns the stored root.
 */
package com.dratara.route.finder.mobile.location.tracker.maps.navigation.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemCustomToolbarBlackBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView titleText;

  /**
   * Argument order matters because the root comes first, followed by mainLayout, iconImage,
   * backImage and titleText, so swapping two views of the same type still compiles.
   */
  public ItemCustomToolbarBlackBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout mainLayout, @NonNull ImageView iconImage,
      @NonNull ImageView backImage, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

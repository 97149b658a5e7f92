package com.dratara.route.finder.mobile.location.tracker.maps.navigation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dinuscxj.progressbar.CircleProgressBar;

/**
 * Binding for an offline map row: thumbnail, status icon, overlay, circular progress bar, name and
 * size text under a ConstraintLayout root.
 */
public final class ItemOfflineMapBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView thumbnailImage;

  @NonNull
  public final AppCompatImageView statusImage;

  @NonNull
  public final View overlayView;

  @NonNull
  public final CircleProgressBar progressBar;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final AppCompatTextView sizeText;

  /**
   * Stores each argument as passed with no lookup or check, so callers must supply the real child
   * views.
   */
  public ItemOfflineMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView thumbnailImage, @NonNull AppCompatImageView statusImage,
      @NonNull View overlayView, @NonNull CircleProgressBar progressBar,
      @NonNull AppCompatTextView nameText, @NonNull AppCompatTextView sizeText) {
    this.rootView = rootView;
    this.thumbnailImage = thumbnailImage;
    this.statusImage = statusImage;
    this.overlayView = overlayView;
    this.progressBar = progressBar;
    this.nameText = nameText;
    this.sizeText = sizeText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

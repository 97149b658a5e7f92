/*
 * Binds an offline map list row under a ConstraintLayout root, holding a thumbnail, a status icon,
 * an overlay view, a circular progress bar, and name and size texts. inflate builds
 * R.layout.item_offline_map and passes the root to bind. bind finds all six children by id and
 * constructs the binding, or throws a NullPointerException that names the first id it could not
 * find.
 */
package com.dratara.route.finder.mobile.location.tracker.maps.navigation.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dratara.route.finder.mobile.location.tracker.maps.navigation.R;

import com.dinuscxj.progressbar.CircleProgressBar;

public final class ItemOfflineMapBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView thumbnailImage;

  @NonNull
  public final AppCompatImageView statusImage;

  /**
   * This field is filled from the v_divider id and typed as a plain View, so any widget with that
   * id satisfies the lookup.
   */
  @NonNull
  public final View overlayView;

  /**
   * This is a circular progress widget from the com.dinuscxj.progressbar library.
   */
  @NonNull
  public final CircleProgressBar progressBar;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final AppCompatTextView sizeText;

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

  @NonNull
  public static ItemOfflineMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated without being attached so the returned view is the row itself, and
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.item_offline_map, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child in constructor order; the first missing one is reported by its
   * resource name.
   */
  @NonNull
  public static ItemOfflineMapBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, and a break leaves it on the missing child's id, for
    // example tv_map_name when only the name text is absent.
    missingId: {
      id = R.id.iv_map_thumbnail;
      AppCompatImageView thumbnailImage = rootView.findViewById(id);
      if (thumbnailImage == null) {
        break missingId;
      }

      id = R.id.iv_map_status;
      AppCompatImageView statusImage = rootView.findViewById(id);
      if (statusImage == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View overlayView = rootView.findViewById(id);
      if (overlayView == null) {
        break missingId;
      }

      id = R.id.progress_map;
      CircleProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_map_name;
      AppCompatTextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_map_size;
      AppCompatTextView sizeText = rootView.findViewById(id);
      if (sizeText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout last, so a wrong root type shows up as
      // ClassCastException only once all six children exist.
      return new ItemOfflineMapBinding((ConstraintLayout) rootView, thumbnailImage, statusImage, overlayView, progressBar, nameText, sizeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

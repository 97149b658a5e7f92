/*
 * Binds a native ad layout whose root is a NativeAdView and gives typed access to its download
 * button, ad container, icon, description and title. The static bind method looks up each required
 * child by id and then builds the binding, and getRoot returns the root that was passed in.
 * Because the lookups run in a fixed order, only the first missing child in that order is reported
 * when several are absent.
 */
package com.dratara.route.finder.mobile.location.tracker.maps.navigation.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.R;

public final class IncludeShortAdBinding implements ViewBinding {
  @NonNull
  public final NativeAdView rootView;

  @NonNull
  public final Button downloadButton;

  @NonNull
  public final ConstraintLayout adLayout;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView titleText;

  public IncludeShortAdBinding(@NonNull NativeAdView rootView, @NonNull Button downloadButton,
      @NonNull ConstraintLayout adLayout, @NonNull ImageView iconImage, @NonNull ImageView tagImage,
      @NonNull TextView descriptionText, @NonNull TextView titleText,
      @NonNull NativeAdView nativeAdView) {
    this.rootView = rootView;
    this.downloadButton = downloadButton;
    this.adLayout = adLayout;
    this.iconImage = iconImage;
    this.descriptionText = descriptionText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeShortAdBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this labeled block while id still holds that child's id, so
    // the code after the block can name the child.
    missingId: {
      id = R.id.bt_download;
      Button downloadButton = (Button) rootView.findViewById(id);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.cl_ad;
      ConstraintLayout adLayout = (ConstraintLayout) rootView.findViewById(id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView iconImage = (ImageView) rootView.findViewById(id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.iv_tag;
      ImageView tagImage = (ImageView) rootView.findViewById(id);
      if (tagImage == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView descriptionText = (TextView) rootView.findViewById(id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = (TextView) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The root itself is cast here, so a root that is not a NativeAdView throws
      // ClassCastException only after every child lookup has passed.
      NativeAdView nativeAdView = (NativeAdView) rootView;

      return new IncludeShortAdBinding((NativeAdView) rootView, downloadButton, adLayout, iconImage,
          tagImage, descriptionText, titleText, nativeAdView);
    }
    // getResourceName returns the package:type/entry form, so a missing download button produces a
    // message ending in :id/bt_download.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

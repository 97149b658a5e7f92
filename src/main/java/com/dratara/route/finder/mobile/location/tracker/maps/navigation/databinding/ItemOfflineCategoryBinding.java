/*
 * Binds an offline category row made of a ConstraintLayout root and two AppCompatTextViews with
 * the tv_category_name and tv_delete_all ids. inflate builds the layout from
 * R.layout.item_offline_category and hands the root to bind, which resolves both children or
 * throws an error naming the absent one.
 */
package com.dratara.route.finder.mobile.location.tracker.maps.navigation.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dratara.route.finder.mobile.location.tracker.maps.navigation.R;

public final class ItemOfflineCategoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView primaryText;

  @NonNull
  public final AppCompatTextView secondaryText;

  public ItemOfflineCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView primaryText, @NonNull AppCompatTextView secondaryText) {
    this.rootView = rootView;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfflineCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot set to false lets parent supply layout params while still
    // returning the row itself, so bind always receives the inflated root.
    View root = inflater.inflate(R.layout.item_offline_category, parent, false);
    if (attachToParent) {
      // parent is nullable, but calling with attachToParent true and a null parent fails here with
      // a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child in constructor order; the first missing one is reported by its
   * resource name.
   */
  @NonNull
  public static ItemOfflineCategoryBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id on the child that was not found, for example tv_delete_all when only the
    // second text view is absent.
    missingId: {
      id = R.id.tv_category_name;
      AppCompatTextView primaryText = rootView.findViewById(id);
      if (primaryText == null) {
        break missingId;
      }

      id = R.id.tv_delete_all;
      AppCompatTextView secondaryText = rootView.findViewById(id);
      if (secondaryText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after both children are found, so any other root
      // type throws ClassCastException at this point.
      return new ItemOfflineCategoryBinding((ConstraintLayout) rootView, primaryText, secondaryText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

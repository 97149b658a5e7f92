/*
 * Binds the dialog_download_map layout: a ConstraintLayout root with two buttons and two text
 * views, one for a heading and one for a map name and size. inflate builds the view tree, bind
 * finds all four children in order, and the constructor stores them with one field per child.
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

public final class DialogDownloadMapBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView btnNo;

    @NonNull
    public final AppCompatTextView btnYes;

    @NonNull
    public final AppCompatTextView tvHeadingDialog;

    @NonNull
    public final AppCompatTextView tvMapNameAndSize;

    /**
     * Stores the views as given, with no lookup; bind is the path that checks them.
     */
    public DialogDownloadMapBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView btnNo, @NonNull AppCompatTextView btnYes,
            @NonNull AppCompatTextView tvHeadingDialog, @NonNull AppCompatTextView tvMapNameAndSize) {
        this.rootView = rootView;
        this.btnNo = btnNo;
        this.btnYes = btnYes;
        this.tvHeadingDialog = tvHeadingDialog;
        this.tvMapNameAndSize = tvMapNameAndSize;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogDownloadMapBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is used, so the root is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogDownloadMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToParent is false here, so inflate returns the layout root and not the parent; the
        // manual addView below keeps that root for bind.
        View root = inflater.inflate(R.layout.dialog_download_map, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true but parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each required child in constructor order; the first missing one is reported by its
     * resource name.
     */
    @NonNull
    public static DialogDownloadMapBinding bind(@NonNull View rootView) {
        // Updated before each lookup so that, after a break, it names the child that was not
        // found.
        int id;
        missingId: {
            id = R.id.btn_no;
            AppCompatTextView btnNo = rootView.findViewById(id);
            if (btnNo == null) {
                break missingId;
            }

            id = R.id.btn_yes;
            AppCompatTextView btnYes = rootView.findViewById(id);
            if (btnYes == null) {
                break missingId;
            }

            id = R.id.tv_heading_dialog;
            AppCompatTextView tvHeadingDialog = rootView.findViewById(id);
            if (tvHeadingDialog == null) {
                break missingId;
            }

            id = R.id.tv_map_name_and_size;
            AppCompatTextView tvMapNameAndSize = rootView.findViewById(id);
            if (tvMapNameAndSize == null) {
                break missingId;
            }

            // Reached only when all four lookups succeed; the cast fails if the root is not a
            // ConstraintLayout.
            return new DialogDownloadMapBinding((ConstraintLayout) rootView, btnNo, btnYes, tvHeadingDialog, tvMapNameAndSize);
        }
        // Example: if tv_map_name_and_size is missing, the three earlier lookups pass and the
        // message names that ID's resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

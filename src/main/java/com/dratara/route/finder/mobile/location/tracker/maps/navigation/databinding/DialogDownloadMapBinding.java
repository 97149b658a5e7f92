package com.dratara.route.finder.mobile.location.tracker.maps.navigation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the root, two buttons and two text views, each a final field set once in the constructor.
 * getRoot returns the root.
 */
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

}

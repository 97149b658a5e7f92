package com.dratara.route.finder.mobile.location.tracker.maps.navigation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Keeps the root and the three buttons as final fields, each set once. getRoot returns the
 * ConstraintLayout root.
 */
public final class DialogDeleteMapBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView btnCancel;

    @NonNull
    public final AppCompatTextView btnNo;

    @NonNull
    public final AppCompatTextView btnYes;

    public DialogDeleteMapBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView btnCancel, @NonNull AppCompatTextView btnNo,
            @NonNull AppCompatTextView btnYes, @NonNull AppCompatTextView textView2) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnNo = btnNo;
        this.btnYes = btnYes;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}

/*
 * Keeps a ConstraintLayout root and the open-settings button, taken from a constructor that also
 * accepts two text views. getRoot returns that root.
 */
package com.dratara.route.finder.mobile.location.tracker.maps.navigation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class DialogPermissionBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView btnOpenSettings;

    /**
     * textView and textView1 are taken but not stored, so btnOpenSettings is the only child
     * reachable through this binding.
     */
    public DialogPermissionBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView btnOpenSettings, @NonNull AppCompatTextView textView,
            @NonNull AppCompatTextView textView1) {
        this.rootView = rootView;
        this.btnOpenSettings = btnOpenSettings;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}

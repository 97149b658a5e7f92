/*
 * Holds typed references to an exit screen's views so that callers avoid repeated lookups. These
 * are the constraint-layout root returned by getRoot, the confirm and cancel buttons, an ad frame
 * with its nested native-ad binding, and a divider.
 */
package com.dratara.route.finder.mobile.location.tracker.maps.navigation.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

public final class ActivityExitBinding implements ViewBinding {

    @NonNull
    public final Button cancelButton;

    @NonNull
    public final FrameLayout adContainer;

    @NonNull
    public final NativeAdDialogExitBinding nativeAdBinding;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final Button confirmButton;

    @NonNull
    public final View dividerView;

    /**
     * The first Button argument becomes confirmButton and the second becomes cancelButton, so
     * callers must pass them in that order; the field order above differs from the parameter
     * order.
     */
    public ActivityExitBinding(@NonNull ConstraintLayout constraintLayout, @NonNull View view, @NonNull Button button, @NonNull Button button2, @NonNull FrameLayout frameLayout, @NonNull Group group, @NonNull NativeAdDialogExitBinding nativeAdDialogExitBinding, @NonNull Space space, @NonNull AppCompatTextView appCompatTextView) {
        this.rootLayout = constraintLayout;
        this.dividerView = view;
        this.confirmButton = button;
        this.cancelButton = button2;
        this.adContainer = frameLayout;
        this.nativeAdBinding = nativeAdDialogExitBinding;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootLayout;
    }

}

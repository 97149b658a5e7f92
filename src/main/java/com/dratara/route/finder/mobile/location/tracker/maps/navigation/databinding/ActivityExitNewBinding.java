/*
 * Holds typed references to a screen's views: the constraint-layout root returned by getRoot, a
 * native-ad binding and ad frame, two buttons, a Banner from the com.youth.banner library, a
 * nested black toolbar binding, and a divider view.
 */
package com.dratara.route.finder.mobile.location.tracker.maps.navigation.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.youth.banner.Banner;

public final class ActivityExitNewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final RouteFinderNativeAdBinding nativeAdBinding;
    @NonNull
    public final FrameLayout adContainer;
    @NonNull
    public final Button leftButton;
    @NonNull
    public final Button rightButton;
    @NonNull
    public final Banner bannerView;
    @NonNull
    public final ItemCustomToolbarBlackBinding toolbarBinding;
    @NonNull
    public final View dividerView;

    /**
     * Arguments map to fields by position: the first Button becomes leftButton and the second
     * rightButton. The constructor only stores references, so every view must already exist, as
     * the NonNull annotations require.
     */
    public ActivityExitNewBinding(@NonNull ConstraintLayout constraintLayout, @NonNull RouteFinderNativeAdBinding routeFinderNativeAdBinding, @NonNull FrameLayout frameLayout, @NonNull Button button, @NonNull Button button2, @NonNull Banner banner, @NonNull ItemCustomToolbarBlackBinding itemCustomToolbarBlackBinding, @NonNull View view, @NonNull AppCompatTextView appCompatTextView) {
        this.rootLayout = constraintLayout;
        this.nativeAdBinding = routeFinderNativeAdBinding;
        this.adContainer = frameLayout;
        this.leftButton = button;
        this.rightButton = button2;
        this.bannerView = banner;
        this.toolbarBinding = itemCustomToolbarBlackBinding;
        this.dividerView = view;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootLayout;
    }

}

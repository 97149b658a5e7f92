/*
 * Holds a ConstraintLayout root, two FrameLayouts, image views, a rotate container and two nested
 * bindings: a black custom toolbar in hearda and a short ad in layoutAd. The class has no inflate
 * or bind method, so every value comes in through the constructor, and getRoot returns the stored
 * root.
 */
package com.dratara.route.finder.mobile.location.tracker.maps.navigation.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityVoiceNavigationBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout centerFrameLayout;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final ItemCustomToolbarBlackBinding hearda;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ConstraintLayout layImageRotate;

    @NonNull
    public final IncludeShortAdBinding layoutAd;

    @NonNull
    public final ImageView rotationImage;

    /**
     * The nested bindings arrive already built, so the caller must bind the toolbar and ad layouts
     * first. The fields are final and are set only here.
     */
    public ActivityVoiceNavigationBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout centerFrameLayout, @NonNull FrameLayout frameLayout,
            @NonNull ItemCustomToolbarBlackBinding hearda, @NonNull ImageView imageView,
            @NonNull ImageView rotationImage, @NonNull ConstraintLayout layImageRotate,
            @NonNull IncludeShortAdBinding layoutAd, @NonNull ImageView rotateImage) {
        this.rootView = rootView;
        this.centerFrameLayout = centerFrameLayout;
        this.frameLayout = frameLayout;
        this.hearda = hearda;
        this.imageView = imageView;
        this.layImageRotate = layImageRotate;
        this.layoutAd = layoutAd;
        this.rotationImage = rotateImage;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}

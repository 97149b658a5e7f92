/*
 * Holds the views of a native ad layout built on NativeAdView: a call-to-action button, icon and
 * close images, and headline and body text. The constructor does no lookup and only assigns the
 * views passed to it to final fields, so a caller must find each view in the inflated layout
 * first. getRoot hands back the rootView argument, which is the view a caller adds to a parent.
 */
package com.dratara.route.finder.mobile.location.tracker.maps.navigation.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

public final class NativeAdDialogExitBinding implements ViewBinding {
    @NonNull
    public final NativeAdView rootView;

    @NonNull
    public final Button callToActionButton;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final ImageView closeView;

    @NonNull
    public final NativeAdView nativeAdRoot;

    @NonNull
    public final TextView headlineView;

    @NonNull
    public final TextView bodyView;

    public NativeAdDialogExitBinding(
            @NonNull NativeAdView rootView,
            @NonNull Button callToActionButton,
            @NonNull ImageView iconView,
            @NonNull ImageView closeView,
            @NonNull ImageView image,
            @NonNull MediaView mediaContent,
            @NonNull NativeAdView nativeAdRoot,
            @NonNull TextView headlineView,
            @NonNull TextView bodyView
    ) {
        this.rootView = rootView;
        this.callToActionButton = callToActionButton;
        this.iconView = iconView;
        this.closeView = closeView;
        this.nativeAdRoot = nativeAdRoot;
        this.headlineView = headlineView;
        this.bodyView = bodyView;
    }
    /**
     * Returns the NativeAdView passed as rootView, not nativeAdRoot; the constructor takes the two
     * as separate arguments, so they need not be the same instance.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}

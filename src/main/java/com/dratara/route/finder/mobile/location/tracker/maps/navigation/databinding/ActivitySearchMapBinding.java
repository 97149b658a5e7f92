package com.dratara.route.finder.mobile.location.tracker.maps.navigation.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the search-map layout. Every view is a final field set once in the constructor, so
 * the references never change after creation.
 */
public final class ActivitySearchMapBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout adFrame;

    @NonNull
    public final View adView1;

    @NonNull
    public final View adView2;

    @NonNull
    public final EditText edtSearch;

    @NonNull
    public final ImageView imgCrossSearch;

    @NonNull
    public final ImageView imageView6;

    @NonNull
    public final AppCompatImageView ivMapType;

    /**
     * Nested binding for an included layout rather than a plain View, so its views are reached
     * through its own fields.
     */
    @NonNull
    public final IncludeShortAdBinding layoutAd;

    @NonNull
    public final RecyclerView rvSearchText;

    public ActivitySearchMapBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout adFrame,
            @NonNull View adView1, @NonNull View adView2, @NonNull EditText edtSearch,
            @NonNull ImageView imgCrossSearch, @NonNull ImageView imageView6,
            @NonNull AppCompatImageView ivMapType, @NonNull IncludeShortAdBinding layoutAd,
            @NonNull RecyclerView rvSearchText) {
        this.rootView = rootView;
        this.adFrame = adFrame;
        this.adView1 = adView1;
        this.adView2 = adView2;
        this.edtSearch = edtSearch;
        this.imgCrossSearch = imgCrossSearch;
        this.imageView6 = imageView6;
        this.ivMapType = ivMapType;
        this.layoutAd = layoutAd;
        this.rvSearchText = rvSearchText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}

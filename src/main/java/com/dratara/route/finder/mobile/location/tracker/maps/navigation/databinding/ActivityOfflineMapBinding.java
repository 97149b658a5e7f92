/*
 * Gives typed access to the views of the offline-map layout. The static inflate method inflates
 * R.layout.activity_offline_map, finds each required child by id, wraps the native_ad child in its
 * own IncludeShortAdBinding, and passes everything to the constructor. getRoot returns the
 * constraint-layout root. If any required view is absent, inflate throws rather than return a
 * partly filled binding.
 */
package com.dratara.route.finder.mobile.location.tracker.maps.navigation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dratara.route.finder.mobile.location.tracker.maps.navigation.R;

public final class ActivityOfflineMapBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final FrameLayout bannerContainer;
    @NonNull
    public final View bgLoadingView;
    @NonNull
    public final View bgTopView;
    /**
     * Group with id group_loading; a ConstraintLayout Group lets the views it references be shown
     * or hidden together.
     */
    @NonNull
    public final Group loadingGroup;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final ImageView searchButton;
    @NonNull
    public final View dividerLine;
    /**
     * Nested binding built from the native_ad child, so its inner views are reached through this
     * object.
     */
    @NonNull
    public final IncludeShortAdBinding nativeAdBinding;
    @NonNull
    public final RecyclerView mapRecyclerView;
    @NonNull
    public final TextView captionText;

    /**
     * Arguments follow the lookup order in inflate. The first ImageView is iv_back (backButton)
     * and the second is iv_search (searchButton), with the AppCompatImageView iv_loading passed
     * between them.
     */
    public ActivityOfflineMapBinding(@NonNull ConstraintLayout constraintLayout, @NonNull FrameLayout frameLayout, @NonNull View view, @NonNull View view2, @NonNull Group group, @NonNull ImageView imageView, @NonNull AppCompatImageView appCompatImageView, @NonNull ImageView imageView2, @NonNull View view3, @NonNull IncludeShortAdBinding includeShortAdBinding, @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView, @NonNull TextView textView, @NonNull AppCompatTextView appCompatTextView) {
        this.rootLayout = constraintLayout;
        this.bannerContainer = frameLayout;
        this.bgLoadingView = view;
        this.bgTopView = view2;
        this.loadingGroup = group;
        this.backButton = imageView;
        this.searchButton = imageView2;
        this.dividerLine = view3;
        this.nativeAdBinding = includeShortAdBinding;
        this.mapRecyclerView = recyclerView;
        this.captionText = textView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static ActivityOfflineMapBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflated with no parent and attachToRoot false, so the returned root is not attached to
        // any container and gets no layout params from one.
        View view = layoutInflater.inflate(R.layout.activity_offline_map, null, false);
        // id always holds the resource currently being looked up, so when a lookup returns null
        // the exception below names that view. For example, a layout without iv_search throws with
        // iv_search's resource name after the six earlier checks pass.
        int id = R.id.banner;
        FrameLayout frameLayout = view.findViewById(R.id.banner);
        if (frameLayout != null) {
            id = R.id.bg_loading;
            View bgLoading = view.findViewById(R.id.bg_loading);
            if (bgLoading != null) {
                id = R.id.bg_top;
                View bgTop = view.findViewById(R.id.bg_top);
                if (bgTop != null) {
                    id = R.id.group_loading;
                    Group group = view.findViewById(R.id.group_loading);
                    if (group != null) {
                        id = R.id.iv_back;
                        ImageView imageView = view.findViewById(R.id.iv_back);
                        if (imageView != null) {
                            id = R.id.iv_loading;
                            AppCompatImageView appCompatImageView = view.findViewById(R.id.iv_loading);
                            if (appCompatImageView != null) {
                                id = R.id.iv_search;
                                ImageView imageView2 = view.findViewById(R.id.iv_search);
                                if (imageView2 != null) {
                                    id = R.id.line;
                                    View line = view.findViewById(R.id.line);
                                    if (line != null) {
                                        id = R.id.native_ad;
                                        View nativeAd = view.findViewById(R.id.native_ad);
                                        if (nativeAd != null) {
                                            // The included layout is bound before the remaining
                                            // lookups, so any exception from bind happens before
                                            // progressbar is checked.
                                            IncludeShortAdBinding nativeAdBinding = IncludeShortAdBinding.bind(nativeAd);
                                            id = R.id.progressbar;
                                            ProgressBar progressBar = view.findViewById(R.id.progressbar);
                                            if (progressBar != null) {
                                                id = R.id.rv_map;
                                                RecyclerView recyclerView = view.findViewById(R.id.rv_map);
                                                if (recyclerView != null) {
                                                    id = R.id.tv_caption;
                                                    TextView textView = view.findViewById(R.id.tv_caption);
                                                    if (textView != null) {
                                                        id = R.id.tv_loading_des;
                                                        AppCompatTextView appCompatTextView = view.findViewById(R.id.tv_loading_des);
                                                        if (appCompatTextView != null) {
                                                            // The root is cast to ConstraintLayout, so the
                                                            // layout's top-level element must be one.
                                                            return new ActivityOfflineMapBinding((ConstraintLayout) view, frameLayout, bgLoading, bgTop, group, imageView, appCompatImageView, imageView2, line, nativeAdBinding, progressBar, recyclerView, textView, appCompatTextView);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup fails; getResourceName turns the stored id into its
        // package:type/name form for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}

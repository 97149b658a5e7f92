/*
 * inflate turns the activity_offline_map_visual layout into a view tree, and bind looks up each
 * child by id to build the binding. getRoot then returns the ConstraintLayout root. The native_ad
 * child is an included layout, so it is wrapped by IncludeShortAdBinding.bind instead of being
 * stored as a plain view. A layout that lacks any listed id makes bind throw, so a finished
 * binding holds no null views.
 */
package com.dratara.route.finder.mobile.location.tracker.maps.navigation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.dratara.route.finder.mobile.location.tracker.maps.navigation.R;

import org.oscim.android.MapView;

/**
 * Binding for the offline map viewer: the map, its caption and buttons, the address panel and the
 * ad slots under a ConstraintLayout root.
 */
public final class ActivityOfflineMapVisualBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout banner;

    @NonNull
    public final Group groupAddress;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivMyLocation;

    @NonNull
    public final ImageView ivSave;

    @NonNull
    public final ImageView ivShare;

    /**
     * Map view from the org.oscim library, found by the mapview id.
     */
    @NonNull
    public final MapView mapview;

    /**
     * Nested binding of the included ad layout, built from the view with id native_ad.
     */
    @NonNull
    public final IncludeShortAdBinding nativeAd;

    @NonNull
    public final TextView tvAddress;

    @NonNull
    public final TextView tvCaption;

    @NonNull
    public final TextView tvLatLon;

    public ActivityOfflineMapVisualBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout banner, @NonNull Group groupAddress, @NonNull ImageView ivBack,
            @NonNull ImageView ivMyLocation, @NonNull ImageView ivSave, @NonNull ImageView ivShare,
            @NonNull MapView mapview, @NonNull IncludeShortAdBinding nativeAd,
            @NonNull TextView tvAddress, @NonNull TextView tvCaption, @NonNull TextView tvLatLon) {
        this.rootView = rootView;
        this.banner = banner;
        this.groupAddress = groupAddress;
        this.ivBack = ivBack;
        this.ivMyLocation = ivMyLocation;
        this.ivSave = ivSave;
        this.ivShare = ivShare;
        this.mapview = mapview;
        this.nativeAd = nativeAd;
        this.tvAddress = tvAddress;
        this.tvCaption = tvCaption;
        this.tvLatLon = tvLatLon;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityOfflineMapVisualBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root's XML layout params are not resolved against any
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOfflineMapVisualBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached and adds the root afterwards. Passing attachToParent true
        // therefore needs a non-null parent, or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.activity_offline_map_visual, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each required child in constructor order; the first missing one is reported by its
     * resource name.
     */
    @NonNull
    public static ActivityOfflineMapVisualBinding bind(@NonNull View rootView) {
        // id holds the last id looked up, so after a break it names exactly the view that was not
        // found.
        int id;
        // The labelled block lets any failed lookup jump straight to the error code below. The
        // block can only end through its return or through a break.
        missingId: {
            id = R.id.banner;
            FrameLayout banner = rootView.findViewById(id);
            if (banner == null) {
                break missingId;
            }

            id = R.id.group_address;
            Group groupAddress = rootView.findViewById(id);
            if (groupAddress == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_my_location;
            ImageView ivMyLocation = rootView.findViewById(id);
            if (ivMyLocation == null) {
                break missingId;
            }

            id = R.id.iv_save;
            ImageView ivSave = rootView.findViewById(id);
            if (ivSave == null) {
                break missingId;
            }

            id = R.id.iv_share;
            ImageView ivShare = rootView.findViewById(id);
            if (ivShare == null) {
                break missingId;
            }

            id = R.id.mapview;
            MapView mapview = rootView.findViewById(id);
            if (mapview == null) {
                break missingId;
            }

            // The included layout is checked for presence like the other children, then passed to
            // IncludeShortAdBinding.bind to build its nested binding.
            id = R.id.native_ad;
            View nativeAdView = rootView.findViewById(id);
            if (nativeAdView == null) {
                break missingId;
            }
            IncludeShortAdBinding nativeAd = IncludeShortAdBinding.bind(nativeAdView);

            id = R.id.tv_address;
            TextView tvAddress = rootView.findViewById(id);
            if (tvAddress == null) {
                break missingId;
            }

            id = R.id.tv_caption;
            TextView tvCaption = rootView.findViewById(id);
            if (tvCaption == null) {
                break missingId;
            }

            id = R.id.tv_lat_lon;
            TextView tvLatLon = rootView.findViewById(id);
            if (tvLatLon == null) {
                break missingId;
            }

            // The cast assumes the layout root is a ConstraintLayout; a root of any other type
            // throws ClassCastException here.
            return new ActivityOfflineMapVisualBinding((ConstraintLayout) rootView, banner,
                    groupAddress, ivBack, ivMyLocation, ivSave, ivShare, mapview, nativeAd,
                    tvAddress, tvCaption, tvLatLon);
        }
        // getResourceName gives the full package:type/entry name of the missing id, so the message
        // ends in, for example, id/iv_save.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

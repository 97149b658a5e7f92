/*
 * Keeps a LinearLayout root and one FrameLayout, layoutAdLarge, which are set by a constructor
 * that takes twelve views and bindings. getRoot returns the stored root.
 */
package com.dratara.route.finder.mobile.location.tracker.maps.navigation.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ActivitySubwayCountryBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final FrameLayout layoutAdLarge;

    /**
     * Only rootView and layoutAdLarge are kept. The other arguments, including the nested shortAd
     * binding, are not stored, so no field reaches them after construction.
     */
    public ActivitySubwayCountryBinding(@NonNull LinearLayout rootView,
            @NonNull RelativeLayout bottomAddressLayout, @NonNull FrameLayout layoutAdLarge,
            @NonNull Group map, @NonNull ImageView imgSubwayNav, @NonNull ImageView imgSubwayNavMap,
            @NonNull LinearLayout linearSearch, @NonNull RecyclerView rvCityOne,
            @NonNull RecyclerView rvCityTwo, @NonNull IncludeShortAdBinding shortAd,
            @NonNull TextView subwayFirstAddress, @NonNull TextView subwaySecondAddress) {
        this.rootView = rootView;
        this.layoutAdLarge = layoutAdLarge;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}

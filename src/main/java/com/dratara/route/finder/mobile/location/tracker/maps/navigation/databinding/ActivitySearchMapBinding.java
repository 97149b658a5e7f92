/*
 * Binds the activity_search_map layout to typed fields. inflate builds the view tree, bind finds
 * each required child by ID, and the constructor stores the children. The one-argument inflate
 * uses the three-argument form with no parent, and that form always passes the inflated root to
 * bind. The layout_ad child is wrapped in its own IncludeShortAdBinding, so that nested layout
 * must pass its own checks too. A missing child ends in a NullPointerException that names the
 * resource, and a root that is not a ConstraintLayout fails the cast.
 */
package com.dratara.route.finder.mobile.location.tracker.maps.navigation.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dratara.route.finder.mobile.location.tracker.maps.navigation.R;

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

    @NonNull
    public final IncludeShortAdBinding layoutAd;

    @NonNull
    public final RecyclerView rvSearchText;

    /**
     * Stores each view exactly as passed, with no lookup or check, so a caller building the
     * binding directly must supply the matching children.
     */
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

    @NonNull
    public static ActivitySearchMapBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySearchMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToParent false returns the layout's own root rather than the
        // parent, which is the view bind must search; any attaching is then done by hand.
        View root = inflater.inflate(R.layout.activity_search_map, parent, false);
        if (attachToParent) {
            // If attachToParent is true and parent is null, this call throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each required child in constructor order; the first missing one is reported by its
     * resource name.
     */
    @NonNull
    public static ActivitySearchMapBinding bind(@NonNull View rootView) {
        // Holds the ID looked up most recently, so after a break it names the child that was not
        // found.
        int id;
        missingId: {
            id = R.id.ad_frame;
            FrameLayout adFrame = rootView.findViewById(id);
            if (adFrame == null) {
                break missingId;
            }

            id = R.id.ad_view1;
            View adView1 = rootView.findViewById(id);
            if (adView1 == null) {
                break missingId;
            }

            id = R.id.ad_view2;
            View adView2 = rootView.findViewById(id);
            if (adView2 == null) {
                break missingId;
            }

            id = R.id.edt_search;
            EditText edtSearch = rootView.findViewById(id);
            if (edtSearch == null) {
                break missingId;
            }

            id = R.id.img_cross_search;
            ImageView imgCrossSearch = rootView.findViewById(id);
            if (imgCrossSearch == null) {
                break missingId;
            }

            id = R.id.imageView6;
            ImageView imageView6 = rootView.findViewById(id);
            if (imageView6 == null) {
                break missingId;
            }

            id = R.id.iv_map_type;
            AppCompatImageView ivMapType = rootView.findViewById(id);
            if (ivMapType == null) {
                break missingId;
            }

            id = R.id.layout_ad;
            View layoutAdView = rootView.findViewById(id);
            if (layoutAdView == null) {
                break missingId;
            }
            // The included layout is bound through its own bind, which may throw for a child
            // missing inside it before rv_search_text is checked.
            IncludeShortAdBinding layoutAd = IncludeShortAdBinding.bind(layoutAdView);

            id = R.id.rv_search_text;
            RecyclerView rvSearchText = rootView.findViewById(id);
            if (rvSearchText == null) {
                break missingId;
            }

            // Reached only when all nine lookups succeed; the cast throws ClassCastException if
            // the given root is not a ConstraintLayout.
            return new ActivitySearchMapBinding((ConstraintLayout) rootView, adFrame, adView1, adView2, edtSearch, imgCrossSearch, imageView6, ivMapType, layoutAd, rvSearchText);
        }
        // Example: with edt_search absent, the first three lookups pass, id holds R.id.edt_search
        // at the break, and the message ends with its full resource name in the form
        // package:id/edt_search.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

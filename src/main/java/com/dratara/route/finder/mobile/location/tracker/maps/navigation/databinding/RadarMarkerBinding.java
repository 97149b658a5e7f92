/*
 * Binds the radar marker layout: inflate builds it with no parent, looks up the background image,
 * the radar image and the speed-limit text by ID, and wraps them in a binding. The lookups run in
 * that order and stop at the first missing view, which is reported by its resource name in a
 * NullPointerException. getRoot returns the inflated ConstraintLayout.
 */
package com.dratara.route.finder.mobile.location.tracker.maps.navigation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dratara.route.finder.mobile.location.tracker.maps.navigation.R;

public final class RadarMarkerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivBg;

    @NonNull
    public final TextView tvSpeedLimit;

    public RadarMarkerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBg,
            @NonNull ImageView ivRadar, @NonNull TextView tvSpeedLimit) {
        this.rootView = rootView;
        this.ivBg = ivBg;
        this.tvSpeedLimit = tvSpeedLimit;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static RadarMarkerBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and attachToRoot false, the result is the layout's own root, not yet
        // attached, so the caller must place it.
        View root = inflater.inflate(R.layout.radar_marker, null, false);
        // id always holds the ID being looked up, so after a failed check it names the missing
        // view; if iv_radar is absent, id is R.id.iv_radar.
        int id = R.id.iv_bg;
        ImageView ivBg = (ImageView) root.findViewById(R.id.iv_bg);
        if (ivBg != null) {
            id = R.id.iv_radar;
            ImageView ivRadar = (ImageView) root.findViewById(R.id.iv_radar);
            if (ivRadar != null) {
                id = R.id.tv_speed_limit;
                TextView tvSpeedLimit = (TextView) root.findViewById(R.id.tv_speed_limit);
                if (tvSpeedLimit != null) {
                    // The layout root is cast to ConstraintLayout, so changing the root type in
                    // radar_marker throws ClassCastException here.
                    return new RadarMarkerBinding((ConstraintLayout) root, ivBg, ivRadar,
                            tvSpeedLimit);
                }
            }
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

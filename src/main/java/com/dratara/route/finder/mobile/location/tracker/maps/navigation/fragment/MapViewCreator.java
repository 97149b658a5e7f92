package com.dratara.route.finder.mobile.location.tracker.maps.navigation.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Builds the view MapFragment shows: the empty container the map sits in. The map itself draws
 * nothing into it.
 */
public final class MapViewCreator {
    private MapViewCreator() {
    }

    public static View create(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }
}

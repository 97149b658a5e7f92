/*
 * Builds the fragment's view with MapViewCreator.create instead of the superclass's own, and marks
 * it clickable so taps are consumed rather than reaching views beneath it.
 */
package com.dratara.route.finder.mobile.location.tracker.maps.navigation.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.maps.SupportMapFragment;

public class MapFragment extends SupportMapFragment {

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View view = MapViewCreator.create(inflater, container, savedInstanceState);
        view.setClickable(true);
        return view;
    }
}

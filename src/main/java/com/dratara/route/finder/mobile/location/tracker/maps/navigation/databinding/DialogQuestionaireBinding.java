/*
 * Holds a ConstraintLayout root in a public, non-final field that no constructor sets, so getRoot
 * returns null until a caller assigns rootView.
 */
package com.dratara.route.finder.mobile.location.tracker.maps.navigation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class DialogQuestionaireBinding implements ViewBinding {
    @NonNull
    public ConstraintLayout rootView;


    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}

/*
 * Declares a view-binding type for its screen layout that implements only the ViewBinding root
 * accessor and holds no view fields.
 */
package com.dratara.route.finder.mobile.location.tracker.maps.navigation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityMainNewBinding implements ViewBinding {

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return null;
    }
}

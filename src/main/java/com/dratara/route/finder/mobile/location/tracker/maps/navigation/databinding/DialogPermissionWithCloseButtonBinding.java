/*
 * Holds the root, a close image and two text views, the permission button and its description, all
 * set once by the constructor. getRoot returns the root.
 */
package com.dratara.route.finder.mobile.location.tracker.maps.navigation.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class DialogPermissionWithCloseButtonBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView close;

    @NonNull
    public final AppCompatTextView openPermissionButton;

    @NonNull
    public final AppCompatTextView permissionDescription;

    /**
     * layoutTextContainer, permissionTitle and textView2 are accepted but not kept, so only the
     * four fields are reachable after construction.
     */
    public DialogPermissionWithCloseButtonBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView close, @NonNull LinearLayout layoutTextContainer,
            @NonNull AppCompatTextView openPermissionButton,
            @NonNull AppCompatTextView permissionDescription, @NonNull TextView permissionTitle,
            @NonNull AppCompatTextView textView2) {
        this.rootView = rootView;
        this.close = close;
        this.openPermissionButton = openPermissionButton;
        this.permissionDescription = permissionDescription;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}

/*
 * Binds the dialog_delete_map layout and exposes its root and three buttons. inflate creates the
 * view tree and passes the root to bind. bind requires four children, the three buttons and
 * textView2, before it builds the binding. The constructor accepts textView2 but keeps no field
 * for it.
 */
package com.dratara.route.finder.mobile.location.tracker.maps.navigation.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dratara.route.finder.mobile.location.tracker.maps.navigation.R;

public final class DialogDeleteMapBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView btnCancel;

    @NonNull
    public final AppCompatTextView btnNo;

    @NonNull
    public final AppCompatTextView btnYes;

    /**
     * The fields are final and are set only here, so the views of a binding never change after
     * bind returns.
     */
    public DialogDeleteMapBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView btnCancel, @NonNull AppCompatTextView btnNo,
            @NonNull AppCompatTextView btnYes, @NonNull AppCompatTextView textView2) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnNo = btnNo;
        this.btnYes = btnYes;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogDeleteMapBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogDeleteMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching, so the returned view is the dialog's own root, which is the
        // view bind must search.
        View root = inflater.inflate(R.layout.dialog_delete_map, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or this call throws.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each required child in constructor order; the first missing one is reported by its
     * resource name.
     */
    @NonNull
    public static DialogDeleteMapBinding bind(@NonNull View rootView) {
        // Holds the last ID looked up, so after a break it identifies the missing child for the
        // error message.
        int id;
        missingId: {
            id = R.id.btn_cancel;
            AppCompatTextView btnCancel = rootView.findViewById(id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btn_no;
            AppCompatTextView btnNo = rootView.findViewById(id);
            if (btnNo == null) {
                break missingId;
            }

            id = R.id.btn_yes;
            AppCompatTextView btnYes = rootView.findViewById(id);
            if (btnYes == null) {
                break missingId;
            }

            // textView2 is required just like the buttons, so a layout without it makes bind
            // throw.
            id = R.id.textView2;
            AppCompatTextView textView2 = rootView.findViewById(id);
            if (textView2 == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a ConstraintLayout.
            return new DialogDeleteMapBinding((ConstraintLayout) rootView, btnCancel, btnNo, btnYes, textView2);
        }
        // Example: if btn_yes is missing, btn_cancel and btn_no pass, id holds R.id.btn_yes, and
        // the exception names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

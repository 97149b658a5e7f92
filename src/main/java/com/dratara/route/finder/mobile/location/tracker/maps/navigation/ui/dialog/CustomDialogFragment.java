/*
 * Wraps CustomDialog in a DialogFragment, building a new dialog from the hosting activity each
 * time the fragment needs one, so the fragment manager handles showing and dismissing it.
 */
package com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

public class CustomDialogFragment extends DialogFragment {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new CustomDialog(getActivity());
    }
}

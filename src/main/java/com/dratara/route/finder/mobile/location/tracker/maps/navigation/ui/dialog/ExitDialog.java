package com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.dialog;

import android.app.Dialog;

/**
 * Declares no fields or views of its own. The constructor passes a null context to Dialog.
 */
public class ExitDialog extends Dialog {

    protected ExitDialog() {
        super(null);
    }
}

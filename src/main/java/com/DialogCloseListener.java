package com;

import android.app.Dialog;
import android.view.View;

/**
 * Close button of the city picker: dismisses the picker dialog.
 */
public class DialogCloseListener implements View.OnClickListener {
    public final CitySelector selector;
    public final Dialog dialog;

    public DialogCloseListener(CitySelector selector, Dialog dialog) {
        this.selector = selector;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}

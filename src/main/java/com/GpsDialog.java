/*
 * Builds a one-button AlertDialog at construction. show displays it, and a tap on the button
 * dismisses it and then calls listener if one is set.
 */
package com;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

/**
 * Tells that GPS is off, with one button; the listener set after show hears the tap.
 */
public class GpsDialog {
    public final AlertDialog dialog;
    /**
     * Read at tap time, so it may be assigned after show. When it is null, the tap only closes the
     * dialog.
     */
    public Listener listener;

    public GpsDialog(Activity activity, String title, String message, String buttonText) {
        dialog = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(buttonText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        d.dismiss();
                        if (listener != null) {
                            listener.onConfirm();
                        }
                    }
                })
                .create();
    }

    public void show() {
        dialog.show();
    }

    public interface Listener {
        void onConfirm();
    }
}

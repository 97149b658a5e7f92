/*
 * Holds a message and shows it in a spinner dialog. onCreate inflates the layout, blocks back and
 * outside taps, and writes the held message. showMessage may come before the first show: it then
 * only stores the text, which onCreate writes when the dialog first appears.
 */
package com;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.dratara.route.finder.mobile.location.tracker.maps.navigation.R;

/**
 * Small "please wait" dialog with a spinner and a message; back and outside taps do not close it.
 */
public class LoadingDialog extends Dialog {
    public CharSequence message;
    public TextView messageView;

    public LoadingDialog(@NonNull Context context) {
        // Uses the R.string.loading text as the message.
        this(context, R.string.loading);
    }

    public LoadingDialog(@NonNull Context context, @StringRes int messageRes) {
        super(context);
        this.message = context.getString(messageRes);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_app_loading);
        // With back and outside taps blocked, only a dismiss from code closes the dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        messageView = findViewById(R.id.tv_app_loading_message);
        messageView.setText(message);
    }

    public void showMessage(CharSequence text) {
        message = text;
        // messageView stays null until onCreate runs on the first show, and the stored message
        // covers that case.
        if (messageView != null) {
            messageView.setText(text);
        }
        show();
    }
}

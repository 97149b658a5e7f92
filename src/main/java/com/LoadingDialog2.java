/*
 * Builds a permission-explanation dialog at construction from dialog_permission_explain, taking
 * the message from a string resource. The confirm text and the close icon each dismiss the dialog
 * first and then call the listener's onConfirm or onClose, when a listener was given. Callback and
 * DialogCallback add nothing to DialogListener, so an implementation of either can be passed as
 * the listener.
 */
package com;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.dratara.route.finder.mobile.location.tracker.maps.navigation.R;

/**
 * Dialog that explains a permission, with a confirm button (usually: open the settings) and a close
 * button. The listener hears which one was tapped; the dialog closes either way.
 */
public class LoadingDialog2 extends Dialog {
    public final DialogListener listener;
    public final Binding binding;

    public LoadingDialog2(@NonNull Activity activity, DialogListener listener, @StringRes int messageRes) {
        super(activity);
        this.listener = listener;
        // Android requires requestWindowFeature before setContentView, or it throws once content
        // has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = Binding.inflate(LayoutInflater.from(activity));
        setContentView(binding.root);
        binding.messageView.setText(messageRes);
        binding.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is already dismissed when the listener runs, so the listener can open
                // a settings screen or another dialog without this one in front.
                dismiss();
                // The outer instance is named explicitly inside the anonymous class. With a null
                // listener, the button only closes the dialog.
                if (LoadingDialog2.this.listener != null) {
                    LoadingDialog2.this.listener.onConfirm();
                }
            }
        });
        binding.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (LoadingDialog2.this.listener != null) {
                    LoadingDialog2.this.listener.onClose();
                }
            }
        });
    }

    public interface DialogListener {
        void onConfirm();

        void onClose();
    }

    public interface Callback extends DialogListener {
    }

    public interface DialogCallback extends DialogListener {
    }

    /**
     * Views of dialog_permission_explain.
     */
    public static final class Binding {
        public final View root;
        public final TextView messageView;
        public final TextView confirmButton;
        public final View closeButton;

        /**
         * Looks up the three views by id once. A layout missing any of these ids leaves that field
         * null.
         */
        public Binding(View root) {
            this.root = root;
            this.messageView = root.findViewById(R.id.tv_permission_explain_message);
            this.confirmButton = root.findViewById(R.id.tv_permission_explain_confirm);
            this.closeButton = root.findViewById(R.id.iv_permission_explain_close);
        }

        public static Binding inflate(LayoutInflater inflater) {
            // With a null parent and attach set to false, the view comes back unattached, ready
            // for setContentView.
            return new Binding(inflater.inflate(R.layout.dialog_permission_explain, (ViewGroup) null, false));
        }
    }
}

package com;

import android.app.Activity;

import com.dratara.route.finder.mobile.location.tracker.maps.navigation.R;

/**
 * Explains why storage access is needed; confirming runs the given action (ask again or open the
 * settings), closing does nothing.
 */
public class PermissionDialog extends LoadingDialog2 {
    public PermissionDialog(Activity activity, final Runnable onConfirm) {
        super(activity, new DialogListener() {
            @Override
            public void onConfirm() {
                onConfirm.run();
            }

            @Override
            public void onClose() {
            }
        }, R.string.storage_permission_desc);
    }
}

package com;

/**
 * Location permission dialog of the compass screen: confirm opens the app settings, where the
 * permission can be granted; closing does nothing.
 */
public class PermissionDialogListener implements LoadingDialog2.DialogListener {
    public final CompassPermissionCallback permissionCallback;

    public PermissionDialogListener(CompassPermissionCallback permissionCallback) {
        this.permissionCallback = permissionCallback;
    }

    @Override
    public void onConfirm() {
        permissionCallback.activity.taskHelper.openAppSettings(permissionCallback.activity);
    }

    @Override
    public void onClose() {
    }
}

package com;

/**
 * Location permission dialog of the speedometer: confirm opens the app settings, where the
 * permission can be granted; closing does nothing.
 */
public class LocationDialogListener implements LoadingDialog2.DialogListener {
    public final LocationPermissionConsumer permissionConsumer;

    public LocationDialogListener(LocationPermissionConsumer permissionConsumer) {
        this.permissionConsumer = permissionConsumer;
    }

    @Override
    public void onConfirm() {
        permissionConsumer.activity.permissionHelper.openAppSettings(permissionConsumer.activity);
    }

    @Override
    public void onClose() {
    }
}

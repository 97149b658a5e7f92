package com;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.StringRes;
import androidx.core.app.ActivityCompat;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Permission requests for one host activity, done through easypermissions' helper.
 */
public class PermissionHelper {
    public static final String[] LOCATION_PERMISSIONS = {
            android.Manifest.permission.ACCESS_FINE_LOCATION,
            android.Manifest.permission.ACCESS_COARSE_LOCATION};

    public final Activity host;
    public final pub.devrel.easypermissions.helper.PermissionHelper<? extends Activity> helper;

    public PermissionHelper(Activity host) {
        this.host = host;
        this.helper = pub.devrel.easypermissions.helper.PermissionHelper.newInstance(host);
    }

    public static PermissionHelper newInstance(Activity host) {
        return new PermissionHelper(host);
    }

    /**
     * True when the location permissions are missing: they are asked for, and the caller's task waits
     * for the user to try again. False when they are held.
     */
    public static boolean checkPermissions(Activity activity, PermissionCallback callback) {
        if (EasyPermissions.hasPermissions(activity, LOCATION_PERMISSIONS)) {
            return false;
        }
        ActivityCompat.requestPermissions(activity, LOCATION_PERMISSIONS, 100);
        return true;
    }

    public Context getContext() {
        return helper.getContext();
    }

    public boolean shouldShowRequestPermissionRationale(String permission) {
        return helper.shouldShowRequestPermissionRationale(permission);
    }

    public void directRequestPermissions(int requestCode, String... permissions) {
        helper.directRequestPermissions(requestCode, permissions);
    }

    public void showRequestPermissionRationale(String rationale, @StringRes int positiveButton, @StringRes int negativeButton,
                                               int requestCode, String... permissions) {
        helper.showRequestPermissionRationale(rationale, host.getString(positiveButton), host.getString(negativeButton),
                0, requestCode, permissions);
    }

    /**
     * Listener handed along with a check.
     */
    public interface PermissionCallback {
    }
}

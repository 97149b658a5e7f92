package com;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;

/**
 * Asks for runtime permissions with request code 100; BaseActivity.onRequestPermissionsResult
 * hands the answer to the callback. openAppSettings opens this app's settings page with request
 * code 200; when the request was made with recheck set, BaseActivity asks again on return.
 */
public class PermissionHelper2 {
    public static final int REQUEST_CODE = 100;
    public static final int SETTINGS_REQUEST_CODE = 200;

    public final Activity activity;
    public PermissionCallback callback;
    public String[] pendingPermissions;
    public boolean pendingRecheck;
    public boolean recheck;

    public PermissionHelper2(Activity activity) {
        this.activity = activity;
    }

    /**
     * All granted already: onAllGranted at once. Otherwise the system prompt is shown for the
     * missing ones.
     */
    public void request(String[] permissions, boolean recheck, PermissionCallback callback) {
        this.callback = callback;
        this.pendingPermissions = permissions;
        this.recheck = recheck;
        this.pendingRecheck = false;
        ArrayList<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            if (callback != null) {
                callback.onAllGranted();
            }
            return;
        }
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQUEST_CODE);
    }

    public void requestPermissions(String[] permissions, boolean recheck, PermissionCallback callback) {
        request(permissions, recheck, callback);
    }

    public void openAppSettings(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        pendingRecheck = recheck && pendingPermissions != null;
        activity.startActivityForResult(intent, SETTINGS_REQUEST_CODE);
    }

    /**
     * Answer of a permission request. The three outcomes are onAllGranted, onRationaleNeeded (denied,
     * may be asked again) and onPermanentlyDenied (denied, only the settings page can grant it).
     * Implementations use several names for them; each outcome also calls its other names, which
     * do nothing unless overridden.
     */
    public interface PermissionCallback {
        default void onAllGranted() {
            onGranted();
            onReady();
            onPermissionGranted();
            onPermissionsGranted();
        }

        default void onRationaleNeeded(String[] permissions) {
            onDenied(permissions);
            onRationale(permissions);
            showRationale(permissions);
        }

        default void onPermanentlyDenied(String[] permissions) {
            onPermissionDenied(permissions);
            onPermissionsDenied(permissions);
        }

        default void onGranted() {
        }

        default void onReady() {
        }

        default void onPermissionGranted() {
        }

        default void onPermissionsGranted() {
        }

        default void onDenied(String[] permissions) {
        }

        default void onRationale(String[] permissions) {
        }

        default void showRationale(String[] permissions) {
        }

        default void onPermissionDenied(String[] permissions) {
        }

        default void onPermissionsDenied(String[] permissions) {
        }
    }
}

package com;

import android.content.Context;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Permission checks and result dispatch through easypermissions, and reading a stored string from
 * the app's preferences.
 */
public class PermissionUtils {
    public static boolean hasPermissions(Context context, String... permissions) {
        return EasyPermissions.hasPermissions(context, permissions);
    }

    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults, Object... receivers) {
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, receivers);
    }

    public static String getString(Context context, String key, String defaultValue) {
        return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getString(key, defaultValue);
    }
}

package com;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.dratara.route.finder.mobile.location.tracker.maps.navigation.base.BaseActivity;

/**
 * Answer to the storage permission asked before an offline map download. Granting needs no
 * follow-up (the user taps download again); a denial that can be asked again explains and asks
 * again, a permanent one explains and opens the app's settings page with request code 4521.
 */
public class StoragePermissionCallback implements PermissionHelper2.PermissionCallback {
    public final BaseActivity activity;

    public StoragePermissionCallback(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPermissionsDenied(String[] permissions) {
        new PermissionDialog(activity, new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                activity.startActivityForResult(intent, 4521);
            }
        }).show();
    }

    @Override
    public void onRationaleNeeded(String[] permissions) {
        new PermissionDialog(activity, new Runnable() {
            @Override
            public void run() {
                activity.permissionRequester.request(
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, true,
                        new StoragePermissionCallback(activity));
            }
        }).show();
    }
}

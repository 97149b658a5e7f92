package com;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.dratara.route.finder.mobile.location.tracker.maps.navigation.offline.SearchMapActivity;

/**
 * PermissionRequestListener
 * Là callback (listener) để xử lý kết quả xin quyền truy cập (permission) trong Activity Map.
 * Dùng để gọi tiếp các hành động sau khi được cấp hoặc từ chối quyền (như dialog hỏi lại, mở cài đặt, xin tiếp quyền, v.v.)
 */
public class PermissionRequestListener implements PermissionHelper2.PermissionCallback {
    public final SearchMapActivity activity;

    public PermissionRequestListener(SearchMapActivity activity) {
        this.activity = activity;
    }

    /**
     * Granting needs no follow-up here.
     */
    @Override
    public void onPermissionsGranted() {
        // Không làm gì khi được cấp quyền
    }

    @Override
    public void onPermissionsDenied(String[] strArr) {
        // Khi bị từ chối:
        // -> Hiện hộp thoại hỏi người dùng muốn vào cài đặt cấp quyền hay không
        new PermissionDialog(activity.activity, new Runnable() {
            @Override
            public void run() {
                // Tạo Intent mở màn hình cài đặt chi tiết ứng dụng
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // This builds "package:" plus this app's package name, so the settings screen
                // opens on this app's own details page.
                intent.setData(Uri.fromParts("package", PermissionRequestListener.this.activity.getPackageName(), null));
                // Mở Activity cài đặt chờ người dùng cấp quyền
                PermissionRequestListener.this.activity.startActivityForResult(intent, 4521);
            }
        }).show();
    }

    @Override
    public void onRationaleNeeded(String[] strArr) {
        // Hiện hộp thoại giải thích lý do cần quyền (Rationale)
        new PermissionDialog(activity.activity, new Runnable() {
            @Override
            public void run() {
                // Sau khi người dùng đồng ý: gọi lại yêu cầu xin quyền
                SearchMapActivity activity = PermissionRequestListener.this.activity;
                int i = SearchMapActivity.NO_SELECTION;
                // A fresh listener is passed, so a further denial or rationale shows these same
                // dialogs again.
                activity.permissionRequester.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, true,
                        new PermissionRequestListener(PermissionRequestListener.this.activity));
            }
        }).show();
    }
}

/*
 * Handles a click on the permission screen. If every permission in ReqPermActivity.permissions is
 * granted, it goes straight to navigateToSplash. Otherwise it logs an analytics event and asks
 * through PermissionHelper, showing a rationale first when any permission calls for one. Every
 * route uses request code 8888, so the result handler sees one code.
 */
package com;

import android.app.Activity;
import android.view.View;

import com.dratara.route.finder.mobile.location.tracker.maps.navigation.R;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.activity.ReqPermActivity;

public class PermissionRequestClickListener implements View.OnClickListener {

    public final ReqPermActivity activity;

    public PermissionRequestClickListener(ReqPermActivity reqPermActivity) {
        this.activity = reqPermActivity;
    }

    @Override
    public void onClick(View v) {
        // This check uses the activity as context; the helper's check below uses
        // helper.getContext().
        if (PermissionUtils.hasPermissions(activity, ReqPermActivity.permissions)) {
            activity.navigateToSplash();
        } else {
            Analytics.logEvent(activity.activity, "permissions_page_display");
            Activity host = activity;
            String rationale = host.getString(R.string.perm_basic_after_deny);
            String[] permissions = ReqPermActivity.permissions;
            PermissionHelper helper = PermissionHelper.newInstance(host);
            // The final branch runs only when this second check finds everything granted even
            // though the first one did not.
            if (!PermissionUtils.hasPermissions(helper.getContext(), permissions)) {
                boolean shouldShowRationale = false;
                // One permission needing a rationale is enough to show the dialog for the whole
                // set.
                for (String permission : permissions) {
                    if (helper.shouldShowRequestPermissionRationale(permission)) {
                        shouldShowRationale = true;
                        break;
                    }
                }
                if (shouldShowRationale) {
                    // The dialog offers OK and Cancel buttons and carries the full permission list
                    // with request code 8888.
                    helper.showRequestPermissionRationale(rationale, android.R.string.ok, android.R.string.cancel, 8888, permissions);
                    return;
                }
                helper.directRequestPermissions(8888, permissions);
                return;
            }
            // Everything is already granted: report all permissions as granted.
            Object permissionHost = helper.host;
            int[] grantResults = new int[permissions.length];
            for (int i = 0; i < permissions.length; i++) {
                // 0 equals PackageManager.PERMISSION_GRANTED, so the result reports every
                // permission as granted.
                grantResults[i] = 0;
            }
            PermissionUtils.onRequestPermissionsResult(8888, permissions, grantResults, permissionHost);
        }
    }
}

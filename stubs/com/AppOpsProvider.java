// Stand-in for the Play services internal PackageManagerWrapper (Wrappers.packageManager), only the members the decompiled islands call.
package com;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class AppOpsProvider {
    public final Context context;

    public AppOpsProvider(Context context) {
        this.context = context;
    }

    public static AppOpsProvider get(Context context) {
        return new AppOpsProvider(context);
    }

    public static AppOpsProvider getInstance(Context context) {
        return new AppOpsProvider(context);
    }

    public ApplicationInfo getApplicationInfo(String packageName, int flags) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getApplicationInfo(packageName, flags);
    }
}

// Stand-in for VTM's MercatorProjection/thread helpers: converts normalized map coordinates to
// degrees and asserts the main thread.
package com;

import android.os.Looper;

public class GeoUtils {
    public static double toLatitude(double y) {
        return AppUtil.mercatorYToLat(y);
    }

    public static double toLongitude(double x) {
        return AppUtil.tileXToLng(x);
    }

    public static void checkMainThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Map access from a thread other than the main thread");
        }
    }
}

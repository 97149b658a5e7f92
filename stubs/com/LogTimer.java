// Stand-in for a Glide internal (image-loading library) under the name the decompiled islands use: only the members they call.
package com;

import android.os.SystemClock;

public final class LogTimer {
    public static final int precision = 1;

    public static double elapsedMillis(long startTimeNanos) {
        return (SystemClock.elapsedRealtimeNanos() - startTimeNanos) / 1000000d;
    }
}

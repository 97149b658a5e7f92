// Stand-in for the Play services measurement flag values (all off), only the members the decompiled islands call.
package com.google.android.gms.internal.measurement;

public final class zzoo {
    private zzoo() {
    }

    public static long zzc() {
        return 0L;
    }
}

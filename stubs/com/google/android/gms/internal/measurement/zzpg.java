// Stand-in for the Play services measurement flag values (all off), only the members the decompiled islands call.
package com.google.android.gms.internal.measurement;

public final class zzpg {
    private zzpg() {
    }

    public static boolean zzg() {
        return false;
    }

    public static boolean zzk() {
        return false;
    }

    public static boolean zzl() {
        return false;
    }
}

// Stand-in for the Play services measurement flag values (all off), only the members the decompiled islands call.
package com.google.android.gms.internal.measurement;

public final class zznq {
    private zznq() {
    }

    public static long zzE() {
        return 0L;
    }

    public static long zzF() {
        return 0L;
    }

    public static long zzq() {
        return 0L;
    }

    public static boolean zzs() {
        return false;
    }

    public static long zzu() {
        return 0L;
    }

    public static long zzv() {
        return 0L;
    }

    public static long zzw() {
        return 0L;
    }

    public static long zzx() {
        return 0L;
    }
}

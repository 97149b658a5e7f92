// Stand-in for the Play services protobuf list of marshalled entries (places package), only the members the decompiled islands call.
package com.google.android.gms.internal.places;

public final class zzdq {
    public byte[][] zzhy;

    /** Parses the list of marshalled entries; nothing here writes them, so the list is empty. */
    public static zzdq zzb(byte[] bytes) throws zzkt {
        return new zzdq();
    }
}

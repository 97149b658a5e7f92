// Stand-in for the Play services parcel helpers (measurement package), only the members the decompiled islands call.
package com.google.android.gms.internal.measurement;

import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

public final class zzbo {
    private zzbo() {
    }

    public static void zzd(Parcel parcel, boolean value) {
        parcel.writeInt(value ? 1 : 0);
    }

    /** Writes a parcelable after a presence flag (0 for null). */
    public static void zze(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            value.writeToParcel(parcel, 0);
        }
    }

    public static void zze(Parcel parcel, android.os.Bundle value) {
        zze(parcel, (Parcelable) value);
    }
}

// Stand-in for the Play services internal creator of PackedRecord, only the members the decompiled islands call.
package com;

import android.os.Parcel;
import android.os.Parcelable;

public final class RecordCreator implements Parcelable.Creator<PackedRecord> {
    /** Nothing in the app sends these parcels; none is read back. */
    @Override
    public PackedRecord createFromParcel(Parcel parcel) {
        return null;
    }

    @Override
    public PackedRecord[] newArray(int size) {
        return new PackedRecord[size];
    }
}

// Stand-in for the Play services internal creator of ParcelableState, only the members the decompiled islands call.
package com;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableReader implements Parcelable.Creator<ParcelableState> {
    /** Nothing in the app sends these parcels; none is read back. */
    @Override
    public ParcelableState createFromParcel(Parcel parcel) {
        return null;
    }

    @Override
    public ParcelableState[] newArray(int size) {
        return new ParcelableState[size];
    }
}

// Stand-in for the Play services internal creator of BooleanFlagsParcelable, only the members the decompiled islands call.
package com;

import android.os.Parcel;
import android.os.Parcelable;

public final class BooleanFlagsParcelableCreator implements Parcelable.Creator<BooleanFlagsParcelable> {
    /** Nothing in the app sends these parcels; none is read back. */
    @Override
    public BooleanFlagsParcelable createFromParcel(Parcel parcel) {
        return null;
    }

    @Override
    public BooleanFlagsParcelable[] newArray(int size) {
        return new BooleanFlagsParcelable[size];
    }
}

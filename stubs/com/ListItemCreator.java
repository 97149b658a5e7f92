// Stand-in for the Play services internal creator of ListItemParcel, only the members the decompiled islands call.
package com;

import android.os.Parcel;
import android.os.Parcelable;

public final class ListItemCreator implements Parcelable.Creator<ListItemParcel> {
    /** Nothing in the app sends these parcels; none is read back. */
    @Override
    public ListItemParcel createFromParcel(Parcel parcel) {
        return null;
    }

    @Override
    public ListItemParcel[] newArray(int size) {
        return new ListItemParcel[size];
    }
}

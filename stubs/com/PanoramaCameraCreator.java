// Stand-in for the Play services internal creator of PanoramaCamera, only the members the decompiled islands call.
package com;

import android.os.Parcel;
import android.os.Parcelable;

public final class PanoramaCameraCreator implements Parcelable.Creator<PanoramaCamera> {
    /** Nothing in the app sends these parcels; none is read back. */
    @Override
    public PanoramaCamera createFromParcel(Parcel parcel) {
        return null;
    }

    @Override
    public PanoramaCamera[] newArray(int size) {
        return new PanoramaCamera[size];
    }
}

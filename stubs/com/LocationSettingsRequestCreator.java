// Stand-in for the Play services internal creator of LocationSettingsRequest, only the members the decompiled islands call.
package com;

import android.os.Parcel;
import android.os.Parcelable;

public final class LocationSettingsRequestCreator implements Parcelable.Creator<LocationSettingsRequest> {
    /** Nothing in the app sends these parcels; none is read back. */
    @Override
    public LocationSettingsRequest createFromParcel(Parcel parcel) {
        return null;
    }

    @Override
    public LocationSettingsRequest[] newArray(int size) {
        return new LocationSettingsRequest[size];
    }
}

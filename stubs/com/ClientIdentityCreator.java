// Stand-in for the Play services internal creator of ClientIdentity, only the members the decompiled islands call.
package com;

import android.os.Parcel;
import android.os.Parcelable;

public final class ClientIdentityCreator implements Parcelable.Creator<ClientIdentity> {
    /** Nothing in the app sends these parcels; none is read back. */
    @Override
    public ClientIdentity createFromParcel(Parcel parcel) {
        return null;
    }

    @Override
    public ClientIdentity[] newArray(int size) {
        return new ClientIdentity[size];
    }
}

// Stand-in for the Play services internal creator of ServiceRequest, only the members the decompiled islands call.
package com;

import android.os.Parcel;
import android.os.Parcelable;

public final class ServiceRequestCreator implements Parcelable.Creator<ServiceRequest> {
    /** Nothing in the app sends these parcels; none is read back. */
    @Override
    public ServiceRequest createFromParcel(Parcel parcel) {
        return null;
    }

    @Override
    public ServiceRequest[] newArray(int size) {
        return new ServiceRequest[size];
    }

    /** Nothing in the app sends these requests; nothing is written. */
    public static void writeToParcel(ServiceRequest request, Parcel out, int flags) {
    }
}

// Stand-in for the Play services internal certificate lookup request parcel, only the members the decompiled islands call.
package com;

import android.os.Parcel;
import android.os.Parcelable;

public class CertificateLookupRequest extends AbstractSafeParcelable {

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Parcelable.Creator<CertificateLookupRequest> CREATOR = new Parcelable.Creator<CertificateLookupRequest>() {
        @Override
        public CertificateLookupRequest createFromParcel(Parcel parcel) {
            return null;
        }

        @Override
        public CertificateLookupRequest[] newArray(int size) {
            return new CertificateLookupRequest[size];
        }
    };
}

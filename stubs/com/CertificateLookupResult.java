// Stand-in for the Play services internal certificate lookup result parcel, only the members the decompiled islands call.
package com;

import android.os.Parcel;
import android.os.Parcelable;

public class CertificateLookupResult extends AbstractSafeParcelable {

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Parcelable.Creator<CertificateLookupResult> CREATOR = new Parcelable.Creator<CertificateLookupResult>() {
        @Override
        public CertificateLookupResult createFromParcel(Parcel parcel) {
            return null;
        }

        @Override
        public CertificateLookupResult[] newArray(int size) {
            return new CertificateLookupResult[size];
        }
    };
}

// Stand-in for the Play services internal certificate query parcel, only the members the decompiled islands call.
package com;

import android.os.Parcel;
import android.os.Parcelable;

public class CertificateQuery extends AbstractSafeParcelable {

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Parcelable.Creator<CertificateQuery> CREATOR = new Parcelable.Creator<CertificateQuery>() {
        @Override
        public CertificateQuery createFromParcel(Parcel parcel) {
            return null;
        }

        @Override
        public CertificateQuery[] newArray(int size) {
            return new CertificateQuery[size];
        }
    };
}

// Stand-in for the Play services internal measurement app metadata parcel, only the members the decompiled islands call.
package com;

import android.os.Parcel;
import android.os.Parcelable;

public class Record extends AbstractSafeParcelable {

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Parcelable.Creator<Record> CREATOR = new Parcelable.Creator<Record>() {
        @Override
        public Record createFromParcel(Parcel parcel) {
            return null;
        }

        @Override
        public Record[] newArray(int size) {
            return new Record[size];
        }
    };
}

// Stand-in for the Play services internal place opening-hours parcel, only the members the decompiled islands call.
package com;

import android.os.Parcel;
import android.os.Parcelable;

public class PlaceInfoParcel extends AbstractSafeParcelable {

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Parcelable.Creator<PlaceInfoParcel> CREATOR = new Parcelable.Creator<PlaceInfoParcel>() {
        @Override
        public PlaceInfoParcel createFromParcel(Parcel parcel) {
            return null;
        }

        @Override
        public PlaceInfoParcel[] newArray(int size) {
            return new PlaceInfoParcel[size];
        }
    };
}

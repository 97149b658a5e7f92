// Stand-in for the Play services internal measurement conditional user property parcel, only the members the decompiled islands call.
package com;

import android.os.Parcel;
import android.os.Parcelable;

public class EventRequest extends AbstractSafeParcelable {
    public String id;
    public Details details = new Details();

    /** The value a conditional property carries, if any. */
    public static class Details {
        public Object value;

        public Object getValue() {
            return value;
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Parcelable.Creator<EventRequest> CREATOR = new Parcelable.Creator<EventRequest>() {
        @Override
        public EventRequest createFromParcel(Parcel parcel) {
            return null;
        }

        @Override
        public EventRequest[] newArray(int size) {
            return new EventRequest[size];
        }
    };
}

package com;

import android.os.Parcel;
import android.os.Parcelable;

public final class IntPairCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int validateObjectHeader = AppUtils.readObjectHeader(parcel);
        int i = 0;
        int i2 = 0;
        while (parcel.dataPosition() < validateObjectHeader) {
            int readInt = parcel.readInt();
            switch ((char) readInt) {
                case '\u0001':
                    i2 = AppUtils.readIntField(parcel, readInt);
                    break;
                case '\u0002':
                    i = AppUtils.readIntField(parcel, readInt);
                    break;
                default:
                    AppUtils.skipField(parcel, readInt);
                    break;
            }
        }
        AppUtils.checkNoOverread(parcel, validateObjectHeader);
        return new SpanRange(i2, i);
    }

    @Override
    public final Object[] newArray(int i) {
        return new SpanRange[i];
    }
}

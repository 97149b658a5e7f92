package com;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;

public final class ScopeCreator implements Parcelable.Creator {
    /**
     * Creates a Scope from a Parcel, reading fields based on field IDs.
     *
     * @param parcel The Parcel to read from.
     * @return A new Scope instance.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // end is the parcel position where this object's data stops; fields are read until the
        // position reaches it.
        int end = AppUtils.readObjectHeader(parcel);
        // Fields absent from the parcel keep these defaults, 0 and null.
        int version = 0;
        String uri = null;

        while (parcel.dataPosition() < end) {
            int fieldHeader = parcel.readInt();
            // The char cast keeps the low 16 bits, the field id; unknown ids are skipped so extra
            // fields do no harm.
            switch ((char) fieldHeader) {
                case 1:
                    version = AppUtils.readIntField(parcel, fieldHeader);
                    break;
                case 2:
                    uri = AppUtils.readStringField(parcel, fieldHeader);
                    break;
                default:
                    AppUtils.skipField(parcel, fieldHeader);
                    break;
            }
        }
        AppUtils.checkNoOverread(parcel, end);
        return new Scope(version, uri);
    }

    @Override
    public final Object[] newArray(int i) {
        return new Scope[i];
    }
}

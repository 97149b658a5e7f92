/*
 * Rebuilds a ResultItem from a parcel by reading field headers until the position returned by
 * AppUtils.readObjectHeader. Field 1 is the int code and field 2 a ParcelableItem; all other
 * fields are skipped.
 */
package com;

import android.os.Parcel;
import android.os.Parcelable;

public final class ResultParcelCreator
        implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int ripple10 = AppUtils.readObjectHeader(parcel);
         ParcelableItem item = null;
        int code = 0;
        while (parcel.dataPosition() < ripple10) {
            int ripple2 = parcel.readInt();
            // The char cast keeps the header's low 16 bits as the field id, while the full header
            // goes to the readers; absent fields leave code at 0 and item null.
            switch ((char) ripple2) {
                case 1: {
                    code = AppUtils.readIntField(parcel, ripple2);
                    break;
                }
                case 2: {
                    item = AppUtils.readParcelableField(parcel, ripple2, ParcelableItem.CREATOR);
                    break;
                }
                default: {
                    AppUtils.skipField(parcel, ripple2);
                }
            }
        }
        AppUtils.checkNoOverread(parcel, ripple10);
        ResultItem result = new ResultItem(
                code,
                item
        );
        return result;
    }

    @Override
    public final Object[] newArray(int n) {
        return new ResultItem[n];
    }
}

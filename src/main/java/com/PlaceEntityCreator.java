/*
 * Rebuilds a PlaceEntity from a Parcel written as a sequence of tagged fields, and creates typed
 * PlaceEntity arrays. createFromParcel reads the object header to learn where the object ends. It
 * then reads field headers until that position and dispatches each by field id into a local
 * variable. Finally it passes all the locals to the PlaceEntity constructor.
 */
package com;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.location.places.internal.PlaceEntity;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.ArrayList;

public final class PlaceEntityCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int validateObjectHeader = ParcelUtils.readObjectHeader(parcel);
        String str = null;
        ArrayList<Integer> arrayList = null;
        String str2 = null;
        String str3 = null;
        String str4 = null;
        ArrayList<String> arrayList2 = null;
        LatLng latLng = null;
        LatLngBounds latLngBounds = null;
        String str5 = null;
        Uri uri = null;
        PlaceInfoParcel placeInfo = null;
        ListItemParcel listItemParcel = null;
        String str6 = null;
        // Fields absent from the parcel keep these defaults: null for objects, 0 for numbers and
        // false for the flag.
        float f = 0.0F;
        float f2 = 0.0F;
        boolean z = false;
        int i = 0;
        while (parcel.dataPosition() < validateObjectHeader) {
            int readInt = parcel.readInt();
            // The char cast keeps the low 16 bits of the field header as the field id; for
            // example, a header of 0x00040005 gives id 5, which is read as the first float.
            switch ((char) readInt) {
                case 1:
                    str = ParcelUtils.readStringField(parcel, readInt);
                    break;
                case 4:
                    latLng = (LatLng) ParcelUtils.readParcelableField(parcel, readInt, LatLng.CREATOR);
                    break;
                case 5:
                    f = ParcelUtils.readFloatField(parcel, readInt);
                    break;
                case 6:
                    latLngBounds = (LatLngBounds) ParcelUtils.readParcelableField(parcel, readInt, LatLngBounds.CREATOR);
                    break;
                case 7:
                    str5 = ParcelUtils.readStringField(parcel, readInt);
                    break;
                case 8:
                    uri = (Uri) ParcelUtils.readParcelableField(parcel, readInt, Uri.CREATOR);
                    break;
                case 9:
                    z = ParcelUtils.readBooleanField(parcel, readInt);
                    break;
                case 10:
                    f2 = ParcelUtils.readFloatField(parcel, readInt);
                    break;
                case 11:
                    i = ParcelUtils.readIntField(parcel, readInt);
                    break;
                case 14:
                    str2 = ParcelUtils.readStringField(parcel, readInt);
                    break;
                case 15:
                    str3 = ParcelUtils.readStringField(parcel, readInt);
                    break;
                case 17:
                    arrayList2 = ParcelUtils.readStringListField(parcel, readInt);
                    break;
                case 19:
                    str4 = ParcelUtils.readStringField(parcel, readInt);
                    break;
                case 20:
                    arrayList = ParcelUtils.readIntegerListField(parcel, readInt);
                    break;
                case 21:
                    placeInfo = (PlaceInfoParcel) ParcelUtils.readParcelableField(parcel, readInt, PlaceInfoParcel.CREATOR);
                    break;
                case 22:
                    listItemParcel = (ListItemParcel) ParcelUtils.readParcelableField(parcel, readInt, ListItemParcel.CREATOR);
                    break;
                case 23:
                    str6 = ParcelUtils.readStringField(parcel, readInt);
                    break;
                // Any id not listed, such as 2, 3 or 12, is skipped by passing its header to
                // skipField, so extra fields do not stop the read.
                default:
                    ParcelUtils.skipField(parcel, readInt);
                    break;
            }
        }
        // Checks the final read position against the end taken from the header.
        ParcelUtils.checkNoOverread(parcel, validateObjectHeader);
        // The argument order differs from the id order. For example, f (id 5) follows latLng (id
        // 4) but precedes latLngBounds (id 6), and str2 and str3 (ids 14, 15) come right after
        // arrayList (id 20).
        return new PlaceEntity(str, arrayList, str2, str3, str4, arrayList2, latLng, f, latLngBounds, str5, uri, z, f2, i, placeInfo, listItemParcel, str6);
    }

    @Override
    public final Object[] newArray(int i) {
        // Entries start out null.
        return new PlaceEntity[i];
    }
}

/*
 * Immutable parcelable holding a list of ints, a label, an icon Uri, a scale and flags, written as
 * numbered fields inside an object header.
 */
package com;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Collections;
import java.util.List;

public final class ListItemParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ListItemParcel> CREATOR = new ListItemCreator();
    public final List<Integer> types;
    public final String label;
    public final Uri iconUri;
    public final float scale;
    public final int flags;

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The value returned here is passed to finishObjectHeader after the last field, so the two
        // calls pair up.
        int prefix = AppUtils.beginObjectHeader(dest, 20293);
        AppUtils.writeIntegerListField(dest, 1, this.types, false);
        AppUtils.writeStringField(dest, 2, this.label, false);
        AppUtils.writeParcelableField(dest, 3, this.iconUri, flags, false);
        // Fields 4 and 5 are written directly, each as a header int followed by the value.
        dest.writeInt(262148);
        dest.writeFloat(this.scale);
        dest.writeInt(262149);
        dest.writeInt(this.flags);
        AppUtils.finishObjectHeader(dest, prefix);
    }

    public ListItemParcel(List<Integer> list, String str, Uri uri, float f, int i) {
        // A read-only view of the caller's list, not a copy, so later changes to that list show
        // through.
        this.types = Collections.unmodifiableList(list);
        this.label = str;
        this.iconUri = uri;
        this.scale = f;
        this.flags = i;
    }
}

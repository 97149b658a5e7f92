/*
 * Holds six immutable boolean flags and writes them into an Android Parcel. Each flag goes out as
 * a header int followed by 1 for true or 0 for false, between begin and finish calls on AppUtils.
 * CREATOR supplies the Parcelable factory.
 */
package com;

import android.os.Parcel;
import android.os.Parcelable;

public final class BooleanFlagsParcelable extends AbstractSafeParcelable {
    public static final Parcelable.Creator<BooleanFlagsParcelable> CREATOR = new BooleanFlagsParcelableCreator();
    public final boolean flag1;
    public final boolean flag2;
    public final boolean flag3;
    public final boolean flag4;
    public final boolean flag5;
    public final boolean flag6;

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The value returned here goes back to finishObjectHeader after the last field, so the two
        // calls bracket all six header and value pairs.
        int j = AppUtils.beginObjectHeader(parcel, 20293);
        parcel.writeInt(262145);
        parcel.writeInt(this.flag1 ? 1 : 0);
        parcel.writeInt(262146);
        parcel.writeInt(this.flag2 ? 1 : 0);
        parcel.writeInt(262147);
        parcel.writeInt(this.flag3 ? 1 : 0);
        parcel.writeInt(262148);
        parcel.writeInt(this.flag4 ? 1 : 0);
        parcel.writeInt(262149);
        parcel.writeInt(this.flag5 ? 1 : 0);
        parcel.writeInt(262150);
        parcel.writeInt(this.flag6 ? 1 : 0);
        AppUtils.finishObjectHeader(parcel, j);
    }

    /**
     * Arguments fill flag1 through flag6 in the same order.
     */
    public BooleanFlagsParcelable(boolean z, boolean z2, boolean z3, boolean z4, boolean z5, boolean z6) {
        this.flag1 = z;
        this.flag2 = z2;
        this.flag3 = z3;
        this.flag4 = z4;
        this.flag5 = z5;
        this.flag6 = z6;
    }
}

/*
 * Parcelable value of three ints and two booleans written as a tagged-field object. writeToParcel
 * opens an object header, writes each field as a header int followed by its value, then closes the
 * header with the position it got from the opening call. Field ids run from 1 to 5 in the order
 * the fields are declared, and a reader is expected to match on those ids.
 */
package com;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public class ParcelableState extends AbstractSafeParcelable {
    @NonNull
    public static final Parcelable.Creator<ParcelableState> CREATOR = new ParcelableReader();
    
    public final int primaryValue;
    
    public final boolean primaryEnabled;
    
    public final boolean secondaryEnabled;
    
    public final int secondaryValue;
    
    public final int extraValue;
    
    public ParcelableState(int primaryValue, boolean primaryEnabled, boolean secondaryEnabled, int secondaryValue, int extraValue) {
        this.primaryValue = primaryValue;
        this.primaryEnabled = primaryEnabled;
        this.secondaryEnabled = secondaryEnabled;
        this.secondaryValue = secondaryValue;
        this.extraValue = extraValue;
    }
    
    @Override
    public final void writeToParcel(@NonNull Parcel out, int flags) {
        int beginObjectHeader = AppUtils.beginObjectHeader(out, 20293);
        // Each field: a header (size 4 in the high half, field id in the low half), then the value.
        out.writeInt(262145);
        out.writeInt(this.primaryValue);
        out.writeInt(262146);
        // Booleans are written as a full int, 1 for true and 0 for false, which matches the size
        // of 4 declared in their headers.
        out.writeInt(this.primaryEnabled ? 1 : 0);
        out.writeInt(262147);
        out.writeInt(this.secondaryEnabled ? 1 : 0);
        out.writeInt(262148);
        out.writeInt(this.secondaryValue);
        out.writeInt(262149);
        out.writeInt(this.extraValue);
        AppUtils.finishObjectHeader(out, beginObjectHeader);
    }
    
}

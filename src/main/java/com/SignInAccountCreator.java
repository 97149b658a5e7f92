/*
 * Parcelable creator that rebuilds a ParcelableItem from tagged fields. It reads the object header
 * to learn where the object ends, then loops, reading one field header at a time and dispatching
 * on its field id until that end is reached. Fields absent from the parcel keep their defaults of
 * 0 or null.
 */
package com;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public final class SignInAccountCreator implements Parcelable.Creator {
    /**
     * Creates a ParcelableItem from a Parcel, reading fields based on field IDs.
     *
     * @param parcel The Parcel to read from.
     * @return A new ParcelableItem instance.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = AppUtils.readObjectHeader(parcel);
        int version = 0;
        Account account = null;
        GoogleSignInAccount signInAccount = null;
        int intValue = 0;

        while (parcel.dataPosition() < end) {
            int fieldHeader = parcel.readInt();
            // The char cast keeps only the low 16 bits, which hold the field id, while the whole
            // header is still handed to the read helpers. Unknown ids are skipped, so data
            // carrying extra fields still reads.
            switch ((char) fieldHeader) {
                case 1:
                    version = AppUtils.readIntField(parcel, fieldHeader);
                    break;
                case 2:
                    account = AppUtils.readParcelableField(parcel, fieldHeader, Account.CREATOR);
                    break;
                case 3:
                    intValue = AppUtils.readIntField(parcel, fieldHeader);
                    break;
                case 4:
                    signInAccount = AppUtils.readParcelableField(parcel, fieldHeader, GoogleSignInAccount.CREATOR);
                    break;
                default:
                    AppUtils.skipField(parcel, fieldHeader);
                    break;
            }
        }
        AppUtils.checkNoOverread(parcel, end);
        return new ParcelableItem(version, account, intValue, signInAccount);
    }

    @Override
    public final Object[] newArray(int i) {
        return new ParcelableItem[i];
    }
}

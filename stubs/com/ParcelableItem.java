// Stand-in for the Play services internal ResolveAccountRequest parcel, only the members the decompiled islands call.
package com;

import android.os.Parcel;
import android.os.Parcelable;

public class ParcelableItem extends AbstractSafeParcelable {
    public final int version;
    public final android.accounts.Account account;
    public final int type;
    public final com.google.android.gms.auth.api.signin.GoogleSignInAccount signInAccount;

    public ParcelableItem(int version, android.accounts.Account account, int type, com.google.android.gms.auth.api.signin.GoogleSignInAccount signInAccount) {
        this.version = version;
        this.account = account;
        this.type = type;
        this.signInAccount = signInAccount;
    }

    /**
     * Unlike the real ResolveAccountRequest, nothing is written here, and CREATOR returns null
     * instead of reading the fields back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Parcelable.Creator<ParcelableItem> CREATOR = new Parcelable.Creator<ParcelableItem>() {
        @Override
        public ParcelableItem createFromParcel(Parcel parcel) {
            return null;
        }

        @Override
        public ParcelableItem[] newArray(int size) {
            return new ParcelableItem[size];
        }
    };
}

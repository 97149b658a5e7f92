/*
 * Holds three identity strings that can be sent across a Parcel. The shared CREATOR rebuilds
 * instances on the receiving side. writeToParcel stores each string under its own numeric field id
 * inside one object header, so a reader finds values by id rather than by position.
 */
package com;

import android.os.Parcel;
import android.os.Parcelable;

public final class ClientIdentity extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ClientIdentity> CREATOR = new ClientIdentityCreator();

    public final String serverClientId;
    public final String accountName;
    public final String idToken;

    public ClientIdentity(String serverClientId, String accountName, String idToken) {
        this.serverClientId = serverClientId;
        this.accountName = accountName;
        this.idToken = idToken;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The value returned by beginObjectHeader must be passed unchanged to finishObjectHeader,
        // and every field write has to happen between those two calls. Account name, token and
        // server id go under ids 1, 2 and 5.
        int beginObjectHeader2 = AppUtils.beginObjectHeader(dest, 20293);
        AppUtils.writeStringField(dest, 1, this.accountName, false);
        AppUtils.writeStringField(dest, 2, this.idToken, false);
        AppUtils.writeStringField(dest, 5, this.serverClientId, false);
        AppUtils.finishObjectHeader(dest, beginObjectHeader2);
    }
}

/*
 * Bundles location requests, two flags and an optional client identity into a parcelable message.
 * writeToParcel writes each value under a numeric field id inside one object header, so the
 * matching creator can read the fields back by id. The client identity field is not final and can
 * be replaced after construction.
 */
package com;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.location.LocationRequest;

import java.util.Collections;
import java.util.List;

public final class LocationSettingsRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator<LocationSettingsRequest> CREATOR = new LocationSettingsRequestCreator();

    /**
     * Stored as passed; writeToParcel wraps it in an unmodifiable view before writing.
     */
    public final List<LocationRequest> locationRequests;
    public final boolean alwaysShow;
    public final boolean needBle;
    /**
     * Written as field 5 by writeToParcel; it is the only field not declared final.
     */
    public ClientIdentity clientIdentity;

    public LocationSettingsRequest(List<LocationRequest> list, boolean z, boolean z2, ClientIdentity clientIdentity) {
        this.locationRequests = list;
        this.alwaysShow = z;
        this.needBle = z2;
        this.clientIdentity = clientIdentity;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int beginObjectHeader2 = AppUtils.beginObjectHeader(dest, 20293);
        AppUtils.writeParcelableListField(dest, 1, Collections.unmodifiableList(this.locationRequests), false);
        boolean z = this.alwaysShow;
        // Each flag is written inline as a header int followed by 1 or 0, without a helper call.
        dest.writeInt(262146);
        dest.writeInt(z ? 1 : 0);
        boolean z2 = this.needBle;
        dest.writeInt(262147);
        dest.writeInt(z2 ? 1 : 0);
        // The caller's flags are passed to the nested parcelable field.
        AppUtils.writeParcelableField(dest, 5, this.clientIdentity, flags, false);
        AppUtils.finishObjectHeader(dest, beginObjectHeader2);
    }
}

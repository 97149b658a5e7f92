/*
 * Parcelable request for a connection to a Google Play services API. It carries the service id,
 * caller package and calling pid, scopes, extras, account, required and optional features, and
 * flags. The full constructor accepts every field and resolves the account according to the
 * version. The short constructor sets only a fixed version, callingPid from
 * PlayServicesInfo.VERSION_CODE, the service id, the fallback flag and the tag. Writing to a
 * parcel is delegated to ServiceRequestCreator.
 */
package com;

import android.accounts.Account;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.api.Scope;

public class ServiceRequest extends AbstractSafeParcelable {

    @NonNull
    public static final Parcelable.Creator<ServiceRequest> CREATOR = new ServiceRequestCreator();

    /**
     * Below 2, the full constructor treats connectionBinder as an account accessor rather than
     * keeping it.
     */
    public final int version;
    public final int serviceId;
    public int callingPid;
    public String packageName;
    public IBinder connectionBinder;
    public Scope[] scopes;
    public Bundle extraBundle;
    @Nullable
    public Account account;
    public Feature[] requiredFeatures;
    public Feature[] optionalFeatures;
    public boolean useLocalFallback;
    public int apiVersionFlag;
    public boolean notifyAuthFlag;
    @Nullable
    public String attributionTag;

    public ServiceRequest(
            int version,
            int serviceId,
            int callingPid,
            String packageName,
            IBinder connectionBinder,
            Scope[] scopes,
            Bundle extraBundle,
            Account account,
            Feature[] requiredFeatures,
            Feature[] optionalFeatures,
            boolean useLocalFallback,
            int apiVersionFlag,
            boolean notifyAuthFlag,
            @Nullable String attributionTag
    ) {
        this.version = version;
        this.serviceId = serviceId;
        this.callingPid = callingPid;
        // A caller naming the Play services package gets the string constant itself, so equal
        // package names share one instance.
        if ("com.google.android.gms".equals(packageName)) {
            this.packageName = "com.google.android.gms";
        } else  {
            this.packageName = packageName;
        }
        if (version < 2) {
            // Older requests carry an account accessor binder instead of an account.
            Account accountFromBinder = null;
            // Without a binder, the account stays null.
            if (connectionBinder != null) {
                IAccountAccessor client = IAccountAccessor.Stub.asInterface(connectionBinder);
                int accessorFlags = AccountAccessor.flags;
                if (client != null) {
                    // Clears the caller's identity for the outgoing binder call and restores it in
                    // finally, even when the call throws.
                    long identity = Binder.clearCallingIdentity();
                    try {
                        // A RemoteException leaves the account null instead of failing
                        // construction.
                        accountFromBinder = client.zzb();
                    } catch (RemoteException e) {
                        // ignore
                    } finally {
                        Binder.restoreCallingIdentity(identity);
                    }
                }
            }
            this.account = accountFromBinder;
        } else {
            // From version 2 on, the binder is kept and the given account is used; older versions
            // leave connectionBinder null.
            this.connectionBinder = connectionBinder;
            this.account = account;
        }
        this.scopes = scopes;
        this.extraBundle = extraBundle;
        this.requiredFeatures = requiredFeatures;
        this.optionalFeatures = optionalFeatures;
        this.useLocalFallback = useLocalFallback;
        this.apiVersionFlag = apiVersionFlag;
        this.notifyAuthFlag = notifyAuthFlag;
        this.attributionTag = attributionTag;
    }

    public ServiceRequest(
            int serviceId,
            @Nullable String attributionTag
    ) {
        // Every other field keeps its default of null, 0 or false until the caller sets it.
        version = 6;
        callingPid = PlayServicesInfo.VERSION_CODE;
        this.serviceId = serviceId;
        useLocalFallback = true;
        this.attributionTag = attributionTag;
    }


    @Override
    public final void writeToParcel(@NonNull Parcel out, int flags) {
        // ServiceRequestCreator defines the field layout on the parcel.
        ServiceRequestCreator.writeToParcel(this, out, flags);
    }
}

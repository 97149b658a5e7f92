/*
 * Receives location updates over Binder under the ILocationListener descriptor. asInterface turns
 * a binder into a LocationListenerInterface: it returns null for null input, the local object when
 * it implements the interface, and otherwise a LocationListenerProxy. dispatchTransaction unpacks
 * incoming calls and passes each Location to onLocationChanged, which subclasses implement.
 */
package com;

import android.location.Location;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.location.zzb;
import com.google.android.gms.internal.location.zzc;

public abstract class LocationListenerStub extends zzb implements LocationListenerInterface {

    public LocationListenerStub() {
        super("com.google.android.gms.location.ILocationListener");
    }

    public static LocationListenerInterface asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.location.ILocationListener");
        // A binder from the same process returns the local object, so calls skip parcelling.
        if (queryLocalInterface instanceof LocationListenerInterface) {
            return (LocationListenerInterface) queryLocalInterface;
        }
        return new LocationListenerProxy(iBinder);
    }

    @Override
    public final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        // Only transaction code 1 is handled; any other code returns false so the caller treats it
        // as unknown.
        if (i != 1) {
            return false;
        }
        // The Location is read from the parcel using Location.CREATOR before being passed to
        // onLocationChanged.
        onLocationChanged(zzc.zza(parcel, Location.CREATOR));
        return true;
    }
}

// Stand-in for the Play services location client, only the members the decompiled islands call.
package com.google.android.gms.internal.location;

import android.os.RemoteException;

import com.LocationClient;
import com.ListenerHandle;
import com.google.android.gms.location.LocationRequest;

public class zzaz {
    /** No location service is reached here; the request goes nowhere. */
    public void zza(LocationRequest request, ListenerHandle callbackHolder, LocationClient.TaskResultCallback callback) throws RemoteException {
    }
}

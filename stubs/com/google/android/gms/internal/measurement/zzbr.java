// Stand-in for the Play services install referrer service interface, only the members the decompiled islands call.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface zzbr extends IInterface {
    Bundle zzd(Bundle request) throws RemoteException;
}

// Stand-in for the Play services internal proxy of ILocationListener, only the members the decompiled islands call.
package com;

import android.location.Location;
import android.os.IBinder;

import com.google.android.gms.internal.location.zza;

/** No remote listener is ever reached here; a location is not sent on. */
public final class LocationListenerProxy extends zza implements LocationListenerInterface {
    public LocationListenerProxy(IBinder remote) {
        super(remote, "com.google.android.gms.location.ILocationListener");
    }

    @Override
    public void onLocationChanged(Location location) {
    }
}

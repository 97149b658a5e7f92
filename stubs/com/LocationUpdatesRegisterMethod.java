// Stand-in for the Play services internal register method of location updates, only the members the decompiled islands call.
package com;

import com.google.android.gms.location.LocationRequest;

public class LocationUpdatesRegisterMethod extends ListenerRegistration.RegisterMethod {
    public LocationRequest request;
    public ListenerHandle callbackHolder;
}

// Stand-in for the Play services geofencing API object, only the members the decompiled islands call.
package com.google.android.gms.internal.location;

public class zzaf {
}

// Stand-in for the Play services internal connection info read from a parcel, only the members the decompiled islands call.
package com;

import android.os.IBinder;

public class ConnectionInfo {
    public final String reference;
    public final IBinder binder;
    public final boolean success;
    public final boolean flag;

    public ConnectionInfo(String reference, IBinder binder, boolean success, boolean flag) {
        this.reference = reference;
        this.binder = binder;
        this.success = success;
        this.flag = flag;
    }
}

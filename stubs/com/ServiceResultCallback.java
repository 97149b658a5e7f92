// Stand-in for the Play services internal BaseGmsClient service result callback, only the members the decompiled islands call.
package com;

import android.os.Bundle;

public abstract class ServiceResultCallback {
    public final GmsClientBase client;
    public final int statusCode;
    public final Bundle resolution;

    public ServiceResultCallback(GmsClientBase client, int statusCode, Bundle resolution) {
        this.client = client;
        this.statusCode = statusCode;
        this.resolution = resolution;
    }

    public abstract void onServiceFailure(ConnectionResult result);

    public abstract boolean onServiceSuccess();
}

// Stand-in for the Play services internal places service client, only the members the decompiled islands call.
package com;

import android.content.Context;
import android.os.Looper;

/** Never connects; disconnecting does nothing. */
public class PlacesServiceClient implements ApiContract.SessionDisconnector {
    public final String packageName;
    public final PlacesOptions options;

    public PlacesServiceClient(Context context, Looper looper, ClientSettings clientSettings, PlacesClient.ConnectionCallbacks connectionCallbacks,
            PlacesClient.ConnectionFailedListener connectionFailedListener, String packageName, PlacesOptions options) {
        this.packageName = packageName;
        this.options = options;
    }

    @Override
    public void disconnect(String reason) {
    }
}

// Stand-in for the Play services internal TaskApiCall (a remote call completing a task), only the members the decompiled islands call.
package com;

import android.os.RemoteException;

public abstract class ApiOperation<A extends ApiContract.ApiClient, R> {
    public final Feature[] requiredFeatures;
    public final boolean shouldAutoResolve;
    public final int requestCode;

    public ApiOperation(Feature[] requiredFeatures, boolean shouldAutoResolve, int requestCode) {
        this.requiredFeatures = requiredFeatures;
        this.shouldAutoResolve = shouldAutoResolve;
        this.requestCode = requestCode;
    }

    public abstract void doExecute(A client, TaskCompletionSource<R> taskCompletionSource) throws RemoteException;

    public Feature[] getRequiredFeatures() {
        return requiredFeatures;
    }

    public boolean shouldAutoResolveMissingFeatures() {
        return shouldAutoResolve && requiredFeatures != null;
    }
}

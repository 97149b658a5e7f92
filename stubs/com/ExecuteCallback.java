// Stand-in for the Play services internal TaskApiCall.Builder (holds the remote call), only the members the decompiled islands call.
package com;

import android.os.RemoteException;

public class ExecuteCallback {
    public RemoteCall remoteCall;

    public interface RemoteCall {
        void accept(ApiContract.ApiClient client, TaskCompletionSource taskCompletionSource) throws RemoteException;
    }
}

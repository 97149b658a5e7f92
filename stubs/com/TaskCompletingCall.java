// Stand-in for the Play services internal call that completes a task (zad), only the members the decompiled islands call.
package com;

import android.os.RemoteException;

public abstract class TaskCompletingCall<T> {
    public final int type;
    public final TaskCompletionSource<T> taskCompletionSource;

    public TaskCompletingCall(int type, TaskCompletionSource<T> taskCompletionSource) {
        this.type = type;
        this.taskCompletionSource = taskCompletionSource;
    }

    public abstract void onFailure(PendingCallTracker tracker, boolean z);

    public abstract boolean canHandle(ConnectedApiClient<?> apiClient);

    public abstract ApiFeature[] getRequiredFeatures(ConnectedApiClient<?> apiClient);

    public abstract void doExecute(ConnectedApiClient<?> apiClient) throws RemoteException;
}

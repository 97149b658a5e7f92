/*
 * Runs a location-updates registration as a task call. doExecute sends the request and its
 * callback holder to the connected client, with a result callback that completes the task source,
 * and then files the registration under its listener key. canHandle and getRequiredFeatures take
 * their answers from the same register method. onFailure is empty, so failures reported there
 * change nothing.
 */
package com;

import android.os.RemoteException;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.internal.location.zzaz;

import java.util.Objects;

public final class LocationRequestOperation extends TaskCompletingCall<Void> {

    public final ListenerRegistration holder;

    public LocationRequestOperation(ListenerRegistration holder, TaskCompletionSource<Void> taskCompletionSource) {
        super(3, taskCompletionSource);
        this.holder = holder;
    }

    @Override
    public final void onFailure(@NonNull PendingCallTracker tracker, boolean z) {
    }

    @Override
    public final boolean canHandle(ConnectedApiClient<?> apiClient) {
        return holder.registerMethod.autoResolveMissingFeatures;
    }

    @Override
    @Nullable
    public final ApiFeature[] getRequiredFeatures(ConnectedApiClient<?> apiClient) {
        return holder.registerMethod.requiredFeatures;
    }

    @Override
    public final void doExecute(ConnectedApiClient<?> apiClient) throws RemoteException {
        // The cast requires the holder's register method to be a LocationUpdatesRegisterMethod;
        // any other type throws ClassCastException.
        LocationUpdatesRegisterMethod method = (LocationUpdatesRegisterMethod) holder.registerMethod;
        ApiDefinition.SessionDisconnector sessionDisconnector = apiClient.client;
        TaskCompletionSource<Void> taskCompletionSource = this.taskCompletionSource;
        // A null register method fails here with a NullPointerException, before the client is
        // called.
        Objects.requireNonNull(method);
        ((zzaz) sessionDisconnector).zza(method.request, method.callbackHolder, new LocationClient.TaskResultCallback(taskCompletionSource));
        // Keep the registration so the listener can be removed later.
        ListenerHandle.Key listenerKey = holder.registerMethod.listenerHandle.key;
        // A registration without a key is not stored.
        if (listenerKey != null) {
            apiClient.registrations.put(listenerKey, holder);
        }
    }
}

/*
 * Wraps one API method so that it can be run against a client and fail cleanly. Running or failing
 * it always ends in a call on the wrapped method. A RuntimeException from run is turned into a
 * failed Status, and a thrown IllegalStateException while setting that failure is swallowed.
 * trackResult registers the method with a ResultTracker before its status is known.
 */
package com;

import android.os.DeadObjectException;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.Status;

/**
 * Sends a single method to be run.
 */
public final class ApiMethodExecutor<A extends ApiMethodImpl<? extends ApiResult, ApiContract.ApiClient>> extends ApiCallback {
    public final A method;

    public ApiMethodExecutor(int errorCode, A method) {
        super(errorCode);
        // A null method is rejected at construction, so every later call may use method without
        // checking it.
        AppUtils.checkNotNull(method, "Null methods are not runnable.");
        this.method = method;
    }

    @Override
    public final void failWithStatus(@NonNull Status status) {
        // An IllegalStateException from setFailedResult is ignored, so a failure report never
        // throws back into the caller.
        try {
            method.setFailedResult(status);
        } catch (IllegalStateException ignored) {
        }
    }

    @Override
    public final void failWithException(@NonNull Exception e) {
        String simpleName = e.getClass().getSimpleName();
        String localizedMessage = e.getLocalizedMessage();
        // The builder is sized for "SimpleName: message". For example, an IOException with message
        // "timeout" gives "IOException: timeout".
        StringBuilder sb = new StringBuilder(simpleName.length() + 2 + String.valueOf(localizedMessage).length());
        String message = StringBuilders.appendThreeStrings(sb, simpleName, ": ", localizedMessage);
        Status status = new Status(10, message);
        try {
            method.setFailedResult(status);
        } catch (IllegalStateException ignored) {
        }
    }

    @Override
    public final void runTask(ClientRequest<?> clientRequest) throws DeadObjectException {
        try {
            // Only RuntimeException is converted into a failed result; DeadObjectException is
            // declared and reaches the caller unchanged.
            method.run(clientRequest.client);
        } catch (RuntimeException e) {
            failWithException(e);
        }
    }

    @Override
    public final void trackResult(@NonNull ResultTracker resultTracker, boolean z) {
        //添加对结果监听
        resultTracker.results.put(method, z);
        // The method is put into the tracker's results map before its listener is added, so the
        // entry exists when the listener fires.
        method.addStatusListener(new TrackingStatusListener(resultTracker, method));
    }
}
